/*
 * Shows a screen with two image carousels that advance on their own, three sections that open and
 * close, and buttons that open bundled PDF documents. onCreate inflates the layout, then
 * initialize looks up the views, connects each pager to its adapter and indicator, and starts one
 * Timer per pager. Only after that does setClickListener make this activity the click handler.
 * Each Timer posts a Runnable to a main-thread Handler, which moves its pager on and wraps its own
 * counter field. clearData cancels both timers, releases the presenter and drops view references.
 * It runs both on back navigation and from onDestroy, so its calls are null-guarded and it can
 * safely run twice.
 */
package com.elsazo.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.adapter.PagerMainAdapter;
import com.elsazo.listeners.FormCommonActivityListener;
import com.elsazo.presenter.HomeActionsPresenter;
import com.elsazo.utils.Utils;

import java.util.Timer;
import java.util.TimerTask;

import me.relex.circleindicator.CircleIndicator;

/**This class displays the latest Satyamev Jayate winner details
 */

public class
SatyamevJayateActivity extends
        AppCompatActivity implements
        View.OnClickListener,
        FormCommonActivityListener{


    /**
     * The first pager is the main prize carousel and the second is the other carousel. clearData
     * releases both.
     */
    private ViewPager          viewPager, viewPagerTaluka;

    private CircleIndicator    indicator,indicatortaluka;

    private HomeActionsPresenter presenter;

    private ImageView          imgBack, imgElsaZoWinnerArrow,
            imgElsaZoInfoArrow, imgTalukaYadiArrow;

    /**
     * One Timer per carousel. They are kept as fields so clearData can cancel them, because a
     * Timer thread keeps firing until it is cancelled.
     */
    private Timer timeTask1, timerTask2;

    /**
     * initialize assigns this twice, first to the main carousel's adapter and then to the second
     * one's. After initialize it refers only to the second carousel's adapter.
     */
    private PagerMainAdapter adapterpager;

    /**
     * Holds the next page the main carousel's timer will select. It wraps back to 0 when it
     * reaches the page count.
     */
    private int currentPage = 0;

    /**
     * This counter belongs to the second carousel alone, so the two carousels advance
     * independently.
     */
    private int currentPagetaluka = 0;

    private TextView txtName,text1,text2,text3,text4,text5,text6;

    private CardView cardPrevious,cardAbout,cardNiyam,cardApplication,cardWaterStructureParameters,cardSpardepurviKam,cardFarmerLoginGuide,
            cardTaluka,card1,card2;

    private RelativeLayout layoutLastWinner,layoutTalukaWinner;

    /**
     * Captions for the main carousel, in the same order as images. onPageScrolled reads
     * name[position], so this array must be at least as long as images.
     */
    private final String[] name = {"सत्यमेव जयते वॉटर कप २०१६ प्रथम पारितोषिक विजेते गाव : वेळू, ता.कोरेगाव",
            "सत्यमेव जयते वॉटर कप २०१७ प्रथम पारितोषिक विजेते गाव : काकडदरा, ता.आर्वी.",
            "सत्यमेव जयते वॉटर कप २०१८ प्रथम पारितोषिक विजेते गाव : टाकेवाडी, ता.माण.",
            "सत्यमेव जयते वॉटर कप २०१९ प्रथम पारितोषिक विजेते गाव : सूर्डी ता.बार्शी."};

    /**
     * Drawables shown by the main carousel. Its length sets where handlePagerNavigation wraps
     * around.
     */
    private final int[] images = {R.drawable.prize_2016, R.drawable.prize_2017,R.drawable.prize_2018, R.drawable.prize_2019};


    @Override
    protected void
    onCreate(
            Bundle savedInstanceState)
    {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_satyamenjayate);

        // Reports an app event through Utils, labelled with a string resource.
        Utils.trackAppEvent(App.getInstance().getString(R.string.satyamev_jayate_activity_created));

        initialize();

        // Must follow initialize, because it sets listeners on fields that initialize looks up.
        // Called earlier, it would throw a NullPointerException.
        setClickListener();
    }

    /**
     * This method initializes the view and variable.
     */

    private void
    initialize()
    {
        txtName = findViewById(R.id.name);
        // Shows the first caption before any scroll happens, which matches the pager's starting
        // page 0.
        txtName.setText(name[0]);
        text1 = findViewById(R.id.text1);
        text2 = findViewById(R.id.text2);
        text3 = findViewById(R.id.text3);
        text4 = findViewById(R.id.text4);
        text5 = findViewById(R.id.text5);
        text6 = findViewById(R.id.text6);
        imgElsaZoInfoArrow = findViewById(R.id.iv_elsazo_info_arrow);
        imgTalukaYadiArrow = findViewById(R.id.iv_taluka_yadi_arrow);
        imgElsaZoWinnerArrow = findViewById(R.id.iv_elsazo_winner_arrow);

        layoutLastWinner = findViewById(R.id.layout_LastWinner);
        layoutTalukaWinner = findViewById(R.id.layout_TalukaWinner);

        cardTaluka = findViewById(R.id.cardTaluka);
        cardNiyam = findViewById(R.id.cardNiyam);
        cardApplication = findViewById(R.id.cardApplication);
        cardWaterStructureParameters = findViewById(R.id.cardWaterstructureParameters);
        cardPrevious = findViewById(R.id.cardPrevious);
        cardAbout = findViewById(R.id.cardAbout);
        cardSpardepurviKam = findViewById(R.id.cardSpardepurviKame);
        cardFarmerLoginGuide = findViewById(R.id.cardFarmerLoginGuide);

        card1 = findViewById(R.id.card1);
        card2 = findViewById(R.id.card2);

        // setActionbar also looks up imgBack, which setClickListener needs later.
        setActionbar(getString(R.string.satyamev_jayate_title));

        //........Previous Winner View ...................  //

        indicator = findViewById(R.id.indicator);
        adapterpager = new PagerMainAdapter(this, images);

        viewPager = findViewById(R.id.mypager1);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // ViewPager passes the index of the first page currently displayed. The caption
                // therefore changes while a drag or an animated move is still in progress, not
                // only when the page settles.
                txtName.setText(name[position]);
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Resets the counter before the timer starts, so the first tick selects page 0.
        currentPage = 0;
        viewPager.setAdapter(adapterpager);
        indicator.setViewPager(viewPager);

        // Starts the main carousel's timer. The first tick comes after 1 s and the next ones every
        // 5 s.
        handlePagerNavigation(images.length, viewPager);

        //....... Taluka Winner View ..................        //
        indicatortaluka = findViewById(R.id.indicatortaluka);
        // A new adapter for the second carousel replaces the value held in the adapterpager field.
        adapterpager = new PagerMainAdapter(this, new int[]{R.drawable.winners_2016, R.drawable.winners_2017,R.drawable.winners_2018,R.drawable.winners_2019});
        viewPagerTaluka = findViewById(R.id.talukapager1);
        currentPagetaluka = 0;
        viewPagerTaluka.setAdapter(adapterpager);
        indicatortaluka.setViewPager(viewPagerTaluka);

        // The page count 4 is passed as a literal and must match the number of drawables in the
        // adapter above.
        handleTalukaPager(4,viewPagerTaluka);
        // Created last. Both onClick and clearData use it.
        presenter = new HomeActionsPresenter(this);
    }

    /**This call performs the viewpager functionality.
     */
    private void
    handlePagerNavigation(
            final int length,
            final ViewPager mPager) {
        // The Handler is created on the main thread during onCreate, so the Runnables posted to it
        // also run there, where views may be changed.
        final Handler handler = new Handler();
        final Runnable Update = new Runnable() {
            public void run() {
                // With length 4, successive ticks select pages 0, 1, 2 and 3. On the next tick
                // currentPage equals 4, so it resets to 0. Because of the post-increment, the
                // field always holds the next page to show.
                if (currentPage == length) {
                    currentPage = 0;
                }
                // The scroll is animated, which also fires onPageScrolled and so updates the
                // caption.
                mPager.setCurrentItem(currentPage++, true);
            }
        };
        timeTask1 = new Timer();
        timeTask1.schedule(new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the Timer's background thread, and posting hands the page
                // change over to the main thread.
                handler.post(Update);
            }
        }, 1000, 5000);
    }


    /**This call performs the viewpager functionality.
     */
    private void handleTalukaPager(
            final int length, final ViewPager mPager) {



        final Handler handlertaluka = new Handler();
        final Runnable UpdateTaluka = new Runnable() {
            public void run() {
                // The same wrap-around as the main carousel, applied to its own counter.
                if (currentPagetaluka == length) {
                    currentPagetaluka = 0;
                }
                mPager.setCurrentItem(currentPagetaluka++, true);
            }
        };
        timerTask2 = new Timer();
        timerTask2.schedule(new TimerTask() {
            @Override
            public void run() {
                handlertaluka.post(UpdateTaluka);
            }
        }, 1000, 20000);

    }

    /**This call performs and shows the title of Satyamev_Jayate.
     * @param title
     */

    private void
    setActionbar(
            String title){

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Both calls are guarded because getSupportActionBar can return null.
        if(getSupportActionBar() != null) {
            this.getSupportActionBar().setDisplayShowHomeEnabled(false);
            // The built-in title is hidden because the toolbar has its own toolbar_title TextView,
            // which is set below.
            this.getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        ((TextView)toolbar.findViewById(R.id.toolbar_title)).setText(title);

        // Looked up inside the toolbar. setClickListener attaches the back handler to this view.
        imgBack = toolbar.findViewById(R.id.img_back);
        imgBack.setVisibility(View.VISIBLE);
    }

    /**This call is used for click listeners.
     *
     */

    private void
    setClickListener()
    {
        // Every view here is routed to this activity's onClick, which decides what to do by view
        // id. card1 and card2 get no listener.
        imgBack.setOnClickListener(this);
        cardTaluka.setOnClickListener(this);
        cardNiyam.setOnClickListener(this);
        cardApplication.setOnClickListener(this);
        cardWaterStructureParameters.setOnClickListener(this);
        cardSpardepurviKam.setOnClickListener(this);
        cardFarmerLoginGuide.setOnClickListener(this);
        cardPrevious.setOnClickListener(this);
        cardAbout.setOnClickListener(this);
    }

    /**This call is acivity back operation.
     *
     */

    @Override
    public void
    onBackPressed()
    {
        // The back press goes through closeCurrentActivity, so timers and references are released
        // before finish() and super.onBackPressed is never called.
        closeCurrentActivity();
    }

    @Override
    protected void
    onDestroy()
    {
        // The system may destroy the screen without back, e.g. on rotation; stop the timers too.
        clearData();
        // clearData may already have run through closeCurrentActivity. Its null checks make this
        // second call harmless.
        super.onDestroy();
    }

    /**This is click listener.
     */

    @Override
    public void
    onClick(
            View v)
    {
        // Each handled card first logs its own event. Three cards open or close sections in place,
        // five pass a PDF asset file name to presenter.copyReadAssets, and the back arrow closes
        // the screen. Any other id does nothing.
        switch (v.getId()){

            case R.id.cardPrevious :
                Utils.trackAppEvent(App.getInstance().getString(R.string.satyamevjayate_activity_cardPrevious_clicked));
                showHideLastWinnerView();
                break;

            case R.id.cardAbout :
                Utils.trackAppEvent(App.getInstance().getString(R.string.satyamevjayate_activity_cardAbout_clicked));
                showHideAboutView();
                break;

            case R.id.cardTaluka :
                Utils.trackAppEvent(App.getInstance().getString(R.string.satyamevjayate_activity_cardTaluka_clicked));
                showHideTalukaView();
                break;
            case R.id.cardNiyam :
                Utils.trackAppEvent(App.getInstance().getString(R.string.satyamevjayate_activity_cardNiyam_clicked));
                // Passes this activity and the exact asset file name, spaces included, to the
                // presenter.
                presenter.copyReadAssets(this,"water cup rules final.pdf");
                break;
            case R.id.cardApplication :
                Utils.trackAppEvent(App.getInstance().getString(R.string.satyamevjayate_activity_cardApplication_clicked));
                presenter.copyReadAssets(this,"Final Water Cup Rating System.pdf");
                break;
            case R.id.cardWaterstructureParameters :
                Utils.trackAppEvent(App.getInstance().getString(R.string.satyamevjayate_activity_cardWaterStructure_clicked));
                presenter.copyReadAssets(this,"Parameters of water structures_2019.pdf");
                break;
            case R.id.cardSpardepurviKame :
                Utils.trackAppEvent(App.getInstance().getString(R.string.satyamevjayate_activity_cardSpardepurviKame_clicked));
                presenter.copyReadAssets(this,"Final Water Cup Calendar.pdf");
                break;
            case R.id.cardFarmerLoginGuide :
                Utils.trackAppEvent(App.getInstance().getString(R.string.satyamevjayate_activity_cardFarmerLoginGuide_clicked));
                presenter.copyReadAssets(this,"Farmer Login App Guide.pdf");
                break;
            case R.id.img_back :
                closeCurrentActivity();
                break;
        }
    }

    /**This call show and hide the about view.
     *
     */

    private void
    showHideAboutView(){

        // text4's visibility holds the open or closed state. When it is hidden, text4 and card2
        // are shown with an up arrow, and otherwise both are hidden. card1 is set GONE in both
        // branches.
        if (text4.getVisibility() == View.GONE){
            text4.setVisibility(View.VISIBLE);
            card1.setVisibility(View.GONE);
            card2.setVisibility(View.VISIBLE);
            imgElsaZoInfoArrow.setImageResource(R.drawable.up);
        }
        else {
            text4.setVisibility(View.GONE);
            card1.setVisibility(View.GONE);
            card2.setVisibility(View.GONE);
            imgElsaZoInfoArrow.setImageResource(R.drawable.arrow);
        }

    }

    /**This call show and hide the Previous winner list of satyamev jayate.
     *
     */


    private void
    showHideLastWinnerView(){
        // layoutLastWinner's visibility decides the state. The same toggle also shows or hides the
        // second carousel's layout, the caption and text1, text2 and text6, while text5 stays GONE
        // in both branches.
        if(layoutLastWinner.getVisibility() == View.GONE) {
            layoutLastWinner.setVisibility(View.VISIBLE);
            txtName.setVisibility(View.VISIBLE);
            layoutTalukaWinner.setVisibility(View.VISIBLE);
            text2.setVisibility(View.VISIBLE);
            text1.setVisibility(View.VISIBLE);
            text5.setVisibility(View.GONE);
            text6.setVisibility(View.VISIBLE);
            imgElsaZoWinnerArrow.setImageResource(R.drawable.up);
        } else{
            layoutLastWinner.setVisibility(View.GONE);
            layoutTalukaWinner.setVisibility(View.GONE);
            txtName.setVisibility(View.GONE);
            text2.setVisibility(View.GONE);
            text5.setVisibility(View.GONE);
            text6.setVisibility(View.GONE);
            text1.setVisibility(View.GONE);
            imgElsaZoWinnerArrow.setImageResource(R.drawable.arrow);
        }
    }

    /**This call show and hide the view of taluka.
     *
     */

    private void
    showHideTalukaView(){
        // text3's own visibility is the open or closed state of this section.
        if (text3.getVisibility() == View.GONE){
            text3.setVisibility(View.VISIBLE);
            imgTalukaYadiArrow.setImageResource(R.drawable.up);
        }
        else {
            text3.setVisibility(View.GONE);
            imgTalukaYadiArrow.setImageResource(R.drawable.arrow);
        }

    } //End of the showHideTalukaView function.

    /**This call clear memory and resources.
     *
     */

    @Override
    public void
    clearData()
    {
        // Each release checks for null and then clears the field. A second call, from a back press
        // followed by onDestroy, therefore finds nothing left to release.
        if(presenter != null)
            presenter.clearData();

        if(timeTask1 != null) {
            // Cancelling stops the Timer from posting any more page changes. This happens before
            // the pagers are released.
            timeTask1.cancel();
            timeTask1 = null;
        }

        if(timerTask2 != null) {
            timerTask2.cancel();
            timerTask2 = null;
        }

        if(viewPager != null) {
            // Removes the caption-updating scroll listener that initialize added to the main
            // pager.
            viewPager.clearOnPageChangeListeners();
            viewPager = null;
        }

        if(viewPagerTaluka != null) {
            viewPagerTaluka.clearOnPageChangeListeners();
            viewPagerTaluka = null;
        }

        // Only the second carousel's adapter is referenced here, because initialize overwrote the
        // first one.
        adapterpager  = null;
        indicator     = null;
        indicatortaluka = null;
        presenter     = null;

        // Removes the child views of both winner sections before the references are dropped.
        if(layoutLastWinner != null)
            layoutLastWinner.removeAllViews();

        if(layoutTalukaWinner != null)
            layoutTalukaWinner.removeAllViews();

        layoutLastWinner = null;
        layoutTalukaWinner = null;

        // Setting the click listeners to null breaks the links from the views back to this
        // activity.
        if(imgBack != null)
            imgBack.setOnClickListener(null);
        if(cardTaluka != null)
            cardTaluka.setOnClickListener(null);
        if(cardNiyam != null)
            cardNiyam.setOnClickListener(null);
        if(cardApplication != null)
            cardApplication.setOnClickListener(null);
        if(cardWaterStructureParameters != null)
            cardWaterStructureParameters.setOnClickListener(null);
        if(cardSpardepurviKam != null)
            cardSpardepurviKam.setOnClickListener(null);
        if(cardFarmerLoginGuide != null)
            cardFarmerLoginGuide.setOnClickListener(null);
        if(cardPrevious != null)
            cardPrevious.setOnClickListener(null);
        if(cardAbout != null)
            cardAbout.setOnClickListener(null);

        cardSpardepurviKam = null;
        cardFarmerLoginGuide = null;
        cardTaluka = null;
        cardApplication  = null;
        cardWaterStructureParameters = null;
        cardPrevious = null;
        cardAbout  = null;
        cardNiyam   = null;
        // card1 and card2 never got a listener, so they are only cleared.
        card1 = null;
        card2 = null;

        txtName = null;
        text1 = null;
        text2 = null;
        text3 = null;
        text4 = null;
        text5 = null;
        text6 = null;

    } //End of the Function clearData

    /**Nothing to update on this screen.
     *
     */

    @Override
    public void
    updateUI()
    {
    }

    /**This call displays the message in a snackbar.
     * @param msg
     */

    @Override
    public void
    showAlert(
            String msg)
    {
        // The window's decor view is the anchor for the short Snackbar message.
        Utils.snackBarToShowMsg(getWindow().getDecorView(), msg, Snackbar.LENGTH_SHORT);

    } //End of the Function showAlert

    /**No progress dialog is used on this screen.
     *
     */

    @Override
    public void
    displayProgressDialog()
    {
    }

    /**No progress dialog is used on this screen.
     *
     */

    @Override
    public void closeProgressDialog() {
    }

    /**This call is closed the current activity.
     *
     */

    @Override
    public void
    closeCurrentActivity()
    {
        // Releases resources before finish(). onDestroy then calls clearData again, which its null
        // checks allow.
        clearData();

        finish();
    }



}
