/*
 * Shows the home screen: an image carousel that advances by itself, five tappable tiles that open
 * other screens, and a toolbar with only a title. A Timer thread fires every four seconds and
 * posts a Runnable to a Handler, so the ViewPager is moved on the UI thread; currentPage is shared
 * between the ticks. A broadcast receiver is registered in onResume and unregistered in onPause,
 * and it subscribes to the "global" messaging topic when a "registrationComplete" broadcast
 * arrives. Two tiles ask the presenter for data when the network is up and open their screen
 * directly when it is down. clearData tears down the carousel and the timer on back press and
 * again on destroy.
 */
package com.elsazo.modules.panihome.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.firebase.messaging.FirebaseMessaging;
import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.activity.AboutPaaniActivity;
import com.elsazo.activity.SahbhagiWhaActivity;
import com.elsazo.activity.SatyamevJayateActivity;
import com.elsazo.adapter.PagerMainAdapter;
import com.elsazo.modules.jalsandharan.activities.JalSandharanActivity;
import com.elsazo.modules.login.activities.LoginActivity;
import com.elsazo.modules.panihome.presenters.PaniHomePresenter;
import com.elsazo.modules.villagersIncome.login.FarmerLoginActivity;
import com.elsazo.utils.NotificationUtils;
import com.elsazo.utils.Utils;

import java.util.Timer;
import java.util.TimerTask;

import me.relex.circleindicator.CircleIndicator;

public class PaniHomeActivity extends AppCompatActivity implements View.OnClickListener {

    private PaniHomePresenter presenter;
    /**
     * Carousel slides in display order. The array length also bounds currentPage, so adding or
     * removing a drawable changes where the slideshow wraps.
     */
    private final int images[] = {
            R.drawable.image1, R.drawable.image2,
            R.drawable.image3, R.drawable.image4, R.drawable.image5,
            R.drawable.home_1, R.drawable.home_2, R.drawable.home_3,
            R.drawable.home_4, R.drawable.home_5, R.drawable.home_6};
    /**
     * Created with the activity, then cancelled and set to null in clearData, so startTimer has to
     * run before clearData does.
     */
    private Timer timer = new Timer();
    /**
     * Built during construction on the main thread, so runnables posted to it from the timer
     * thread run on the UI thread, where the ViewPager may be touched.
     */
    private Handler handler = new Handler();
    private Runnable update;
    private PagerMainAdapter adapterPager;
    private ViewPager mypager;
    /**
     * Index of the next slide to show. It is read and advanced only inside update, on the UI
     * thread.
     */
    private int currentPage = 0;
    private BroadcastReceiver mRegistrationBroadcastReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paani_home);
        Utils.trackAppEvent(App.getInstance().getString(R.string.paani_home_activity_created));

        initialize();
    }

    private void initialize() {

        presenter = new PaniHomePresenter(this);
        currentPage = 0;

        CircleIndicator defaultIndicator = (CircleIndicator) findViewById(R.id.indicator);
        adapterPager = new PagerMainAdapter(this, images);
        mypager = (ViewPager) findViewById(R.id.mypager1);
        mypager.setAdapter(adapterPager);
        defaultIndicator.setViewPager(mypager);


        LinearLayout layoutForm = (LinearLayout) findViewById(R.id.layoutForm);
        layoutForm.setOnClickListener(this);

        LinearLayout satyamevjayate = (LinearLayout) findViewById(R.id.satyamevjayate);
        satyamevjayate.setOnClickListener(this);

        LinearLayout aboutpaani = (LinearLayout) findViewById(R.id.aboutpaani);
        aboutpaani.setOnClickListener(this);

        LinearLayout jalsandharan = (LinearLayout) findViewById(R.id.jalsandharan);
        jalsandharan.setOnClickListener(this);

        LinearLayout sahbhagiwha = (LinearLayout) findViewById(R.id.sahbhagiwha);
        sahbhagiwha.setOnClickListener(this);

        RelativeLayout bottomLayout = findViewById(R.id.bottomLayout);

        setActionbar(getString(R.string.home));
        // Only a "registrationComplete" action subscribes to the "global" topic. Any other action,
        // including "pushNotification", does nothing here.
        mRegistrationBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent != null) {
                    if (Utils.isValidString(intent.getAction()) && intent.getAction().equals("registrationComplete")) {
                        FirebaseMessaging.getInstance().subscribeToTopic("global");
                    }
                }
            }
        };

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        int screenHeightInPixels = metrics.heightPixels;
        int screenWidthInPixels = metrics.widthPixels;
        FrameLayout frameLayout = (FrameLayout) findViewById(R.id.frameLayout);
        // Makes the bottom area square by setting its height to the screen width. For example, on
        // a 1080 x 1920 screen the height becomes 1080 px, and the next log reports the remaining
        // 840 px.
        bottomLayout.getLayoutParams().height = screenWidthInPixels;

        Log.i("bottomLayout height", "" + (screenHeightInPixels - screenWidthInPixels));
        Log.i("frameLayout height", "" + frameLayout.getHeight());
        // Started last, after mypager is assigned, because the first tick (one second later) moves
        // the pager.
        startTimer();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered only while the activity is in the foreground; onPause unregisters it, so
        // broadcasts are handled only between onResume and onPause.
        registerReceiver(mRegistrationBroadcastReceiver, new IntentFilter("registrationComplete"));
        registerReceiver(mRegistrationBroadcastReceiver, new IntentFilter("pushNotification"));
        // Clears shown notifications each time this screen comes to the front.
        NotificationUtils.clearNotifications(getApplicationContext());
    }

    private void startTimer() {
        update = new Runnable() {
            public void run() {
                // Wraps to the first slide once the last has been shown. With 11 images, after
                // index 10 is shown currentPage is 11, so it is reset to 0.
                if (currentPage == images.length) {
                    currentPage = 0;
                }
                // Covers a tick that was already posted before clearData set the pager to null.
                if (mypager != null) {
                    mypager.setCurrentItem(currentPage++, true);
                }
            }
        };

        // First tick after 1000 ms, then one every 4000 ms. The TimerTask runs on the Timer's own
        // thread, so each tick only posts update to the UI thread.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(update);
            }
        }, 1000, 4000);
    }

    @Override
    protected void onPause() {
        if (mRegistrationBroadcastReceiver != null)
            unregisterReceiver(mRegistrationBroadcastReceiver);
        super.onPause();
    }

    /**
     * Hides the default title and home icon so that only the custom toolbar_title shows, and hides
     * the back image.
     */
    private void setActionbar(final String titleName) {
        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(false);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        /*setting title*/
        TextView title = (TextView) mToolbar.findViewById(R.id.toolbar_title);
        title.setText(titleName);
        ImageView imgBack = (ImageView) mToolbar.findViewById(R.id.img_back);
        imgBack.setVisibility(View.GONE);
    }

    /**
     * Shows msg in a snackbar anchored to the activity's content view.
     */
    public void showAlert(String msg) {
        Utils.snackBarToShowMsg(getWindow().getDecorView().findViewById(android.R.id.content), msg, 0);
    }


    public void displayProgressDialog() {
        Utils.showSimpleProgressDialog(PaniHomeActivity.this, null, getString(R.string.please_wait), false);
    }

    public void closeProgressDialog() {
        Utils.removeSimpleProgressDialog();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.jalsandharan:
                // With a network, only the presenter's getFilms call is made and no screen is
                // started here. Offline, the Jalsandharan screen opens at once.
                if (Utils.isNetworkAvailable(this)) {
                    if (presenter != null) {
                        presenter.getFilms();
                    }
                } else {
                    launchJalsandharanScreen();
                }
                break;

            case R.id.aboutpaani:
                Utils.trackAppEvent(App.getInstance().getString(R.string.paani_home_activity_about_paani_clicked));
                Intent aboutPaani = new Intent(this, AboutPaaniActivity.class);
                startActivity(aboutPaani);
                break;
            case R.id.sahbhagiwha:
                Utils.trackAppEvent(App.getInstance().getString(R.string.paani_home_activity_sahbhagi_wha_clicked));
                Intent sahbhagiWha = new Intent(this, SahbhagiWhaActivity.class);
                startActivity(sahbhagiWha);
                break;

            case R.id.satyamevjayate:
                Utils.trackAppEvent(App.getInstance().getString(R.string.paani_home_activity_satyamevjayate_clicked));
                Intent satyamevJayate = new Intent(this, SatyamevJayateActivity.class);
                startActivity(satyamevJayate);
                break;
            case R.id.layoutForm:
                Utils.trackAppEvent(App.getInstance().getString(R.string.paani_home_activity_Layout_form_clicked));
                // Online, the presenter is asked for the app version and nothing is started here.
                // Offline, the login screen opens directly.
                if (Utils.isNetworkAvailable(PaniHomeActivity.this)) {
                    if (presenter != null)
                        presenter.getAppVersion();
                } else {
                    launchLoginScreen();
                }
                break;
        }
    }

    /**
     * The jalsandharan click event is logged here rather than in onClick, so it is recorded
     * whenever this method launches the screen.
     */
    public void launchJalsandharanScreen() {
        Utils.trackAppEvent(App.getInstance().getString(R.string.paani_home_activity_jalsandharan_clicked));
        Intent jalSandharanActivity = new Intent(this, JalSandharanActivity.class);
        startActivity(jalSandharanActivity);
    }

    /**
     * Picks the login screen from the stored login type. Exactly "farmer" opens the farmer login;
     * a null, empty or any other value opens the general login.
     */
    public void launchLoginScreen() {
        String loginAs = App.getPreferenceHelper().getLoginAs();
        Intent intent = null;
        if (!TextUtils.isEmpty(loginAs) && loginAs.equals("farmer")) {
            intent = new Intent(this, FarmerLoginActivity.class);
        } else {
            intent = new Intent(this, LoginActivity.class);
        }
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        clearData();
        // Dropped here, not in clearData: back runs clearData before onPause unregisters it.
        mRegistrationBroadcastReceiver = null;
        super.onDestroy();
    }

    /**
     * Cancelling the timer stops further ticks, detaching the adapter releases the pager's pages,
     * and the other fields are set to null. It can run twice (on back press, then in onDestroy),
     * which the null checks allow.
     */
    private void clearData() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        update = null;
        handler = null;
        if (mypager != null) {
            mypager.setAdapter(null);
            mypager = null;
        }
        adapterPager = null;
        presenter = null;
    }

    @Override
    public void onBackPressed() {
        // Stops the carousel before the activity finishes, so no tick moves the pager while it is
        // closing.
        clearData();
        super.onBackPressed();
    }
}
