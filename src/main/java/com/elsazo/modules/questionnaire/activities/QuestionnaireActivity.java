/*
 * Shows one question set as swipeable pages and lets the user step through them with next and
 * previous buttons. initialize reads a "position" extra and maps it to a question-set index, which
 * is passed to QestionnairePresenter.getAllQuestion. The resulting list is then handed to the
 * pager's adapter. currentPosition mirrors the pager's selected page, and both onPageChange
 * (button colours) and the next/previous checks read it. Two sound players are created in
 * initialize and released in onDestroy. The public imageAnswer and playAudio let other code show
 * an answer icon and play a right or wrong sound.
 */
package com.elsazo.modules.questionnaire.activities;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.modules.questionnaire.adapters.QuestionnaireAdapter;
import com.elsazo.modules.questionnaire.models.QuestionnaireBean;
import com.elsazo.modules.questionnaire.presenters.QestionnairePresenter;
import com.elsazo.utils.Utils;

import java.util.ArrayList;

public class QuestionnaireActivity extends AppCompatActivity implements View.OnClickListener {
    private ViewPager myPager;
    /**
     * Starts as an empty list, so missing extras or an unknown position still give the adapter a
     * list whose size is 0.
     */
    private ArrayList<QuestionnaireBean> mData = new ArrayList<>();
    private ImageView imgBack, imgAnwser;
    private Button btnNext, btnPrevious;
    /**
     * The index of the page being shown, starting at 0 like the pager. Only onPageSelected changes
     * it.
     */
    private int currentPosition = 0;
    /**
     * playAudio calls start on these players without checking for null, so it relies on being
     * called after initialize and before onDestroy.
     */
    private MediaPlayer mediaPlayerCorrect, mediaPlayerWrong;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set first, because initialize finds its views. setClickListener must
        // come after initialize, because imgBack and the buttons are assigned there.
        setContentView(R.layout.activity_questionanaire);
        Utils.trackAppEvent(App.getInstance().getString(R.string.questionnaire_activity_created));

        initialize();
        setClickListener();
    }

    @Override
    protected void onDestroy() {
        // release frees each player's native resources, and nulling the fields keeps the released
        // players from being reused.
        if (mediaPlayerCorrect != null) {
            mediaPlayerCorrect.release();
            mediaPlayerCorrect = null;
        }
        if (mediaPlayerWrong != null) {
            mediaPlayerWrong.release();
            mediaPlayerWrong = null;
        }
        super.onDestroy();
    }

    private void initialize() {
        // The toolbar title comes from the "title" extra, or is an empty string when there are no
        // extras.
        setActionbar((getIntent() == null || getIntent().getExtras() == null) ? "" : getIntent().getExtras().getString("title", ""));
        QestionnairePresenter qestionnairePresenter = new QestionnairePresenter();
        mediaPlayerCorrect = MediaPlayer.create(this, R.raw.right_answer);
        mediaPlayerWrong = MediaPlayer.create(this, R.raw.wrong_answer);
        LinearLayout layout_bottom = findViewById(R.id.layout_bottom);
        btnNext = findViewById(R.id.btn_next);
        btnPrevious = findViewById(R.id.btn_previous);
        imgAnwser = findViewById(R.id.img_anwser);
        myPager = findViewById(R.id.pager);
        TextView txt_no_data = findViewById(R.id.txt_no_data);

        // When there are no extras, no branch runs: mData stays empty and the three views keep the
        // visibility set by the layout.
        if (getIntent() != null && getIntent().getExtras() != null) {

            // The position extra maps to a set index that does not follow it in order. "4" loads
            // set 0, "1" loads 1, "2" loads 3, "3" loads 2, "5" loads 4, "6" loads 5, "7" loads 10
            // and "8" loads 9. "9", "10" and "11" load 6, 7 and 8. "12" through "15", "19", "21"
            // and "24" each load their value minus one. A missing extra reads as "", which matches
            // none of these and falls through to the last branch.
            if (getIntent().getExtras().getString("position", "").equalsIgnoreCase("4")) {
                mData = qestionnairePresenter.getAllQuestion(0);
                myPager.setVisibility(View.VISIBLE);
                layout_bottom.setVisibility(View.VISIBLE);
                txt_no_data.setVisibility(View.GONE);


            } else if (getIntent().getExtras().getString("position", "").equalsIgnoreCase("1")) {
                mData = qestionnairePresenter.getAllQuestion(1);
                myPager.setVisibility(View.VISIBLE);
                layout_bottom.setVisibility(View.VISIBLE);
                txt_no_data.setVisibility(View.GONE);


            } else if (getIntent().getExtras().getString("position", "").equalsIgnoreCase("2")) {
                mData = qestionnairePresenter.getAllQuestion(3);

                myPager.setVisibility(View.VISIBLE);
                layout_bottom.setVisibility(View.VISIBLE);
                txt_no_data.setVisibility(View.GONE);


            } else if (getIntent().getExtras().getString("position", "").equalsIgnoreCase("3")) {
                mData = qestionnairePresenter.getAllQuestion(2);
                myPager.setVisibility(View.VISIBLE);
                layout_bottom.setVisibility(View.VISIBLE);
                txt_no_data.setVisibility(View.GONE);


            } else if (getIntent().getExtras().getString("position", "").equalsIgnoreCase("5")) {
                mData = qestionnairePresenter.getAllQuestion(4);
                myPager.setVisibility(View.VISIBLE);
                layout_bottom.setVisibility(View.VISIBLE);
                txt_no_data.setVisibility(View.GONE);


            } else if(getIntent().getExtras().getString("position", "").equalsIgnoreCase("8")) {
                mData = qestionnairePresenter.getAllQuestion(9);
                myPager.setVisibility(View.VISIBLE);
                layout_bottom.setVisibility(View.VISIBLE);
                txt_no_data.setVisibility(View.GONE);



            } else if (getIntent().getExtras().getString("position", "").equalsIgnoreCase("6")) {
                mData = qestionnairePresenter.getAllQuestion(5);
                myPager.setVisibility(View.VISIBLE);
                layout_bottom.setVisibility(View.VISIBLE);
                txt_no_data.setVisibility(View.GONE);


            } else if (getIntent().getExtras().getString("position", "").equalsIgnoreCase("7")) {
                mData = qestionnairePresenter.getAllQuestion(10);
                myPager.setVisibility(View.VISIBLE);
                layout_bottom.setVisibility(View.VISIBLE);
                txt_no_data.setVisibility(View.GONE);


            } else if (getIntent().getExtras().getString("position", "").equalsIgnoreCase("9")) {
                mData = qestionnairePresenter.getAllQuestion(6);
                myPager.setVisibility(View.VISIBLE);
                layout_bottom.setVisibility(View.VISIBLE);
                txt_no_data.setVisibility(View.GONE);


            } else if (getIntent().getExtras().getString("position", "").equalsIgnoreCase("10")) {
                mData = qestionnairePresenter.getAllQuestion(7);
                myPager.setVisibility(View.VISIBLE);
                layout_bottom.setVisibility(View.VISIBLE);
                txt_no_data.setVisibility(View.GONE);


            } else if (getIntent().getExtras().getString("position", "").equalsIgnoreCase("11")) {
                mData = qestionnairePresenter.getAllQuestion(8);
                myPager.setVisibility(View.VISIBLE);
                layout_bottom.setVisibility(View.VISIBLE);
                txt_no_data.setVisibility(View.GONE);


            } else if (getIntent().getExtras().getString("position", "").equalsIgnoreCase("12")) {
                mData = qestionnairePresenter.getAllQuestion(11);
                myPager.setVisibility(View.VISIBLE);
                layout_bottom.setVisibility(View.VISIBLE);
                txt_no_data.setVisibility(View.GONE);


            } else if (getIntent().getExtras().getString("position", "").equalsIgnoreCase("13")) {
                mData = qestionnairePresenter.getAllQuestion(12);
                myPager.setVisibility(View.VISIBLE);
                layout_bottom.setVisibility(View.VISIBLE);
                txt_no_data.setVisibility(View.GONE);


            } else if (getIntent().getExtras().getString("position", "").equalsIgnoreCase("14")) {
                mData = qestionnairePresenter.getAllQuestion(13);
                myPager.setVisibility(View.VISIBLE);
                layout_bottom.setVisibility(View.VISIBLE);
                txt_no_data.setVisibility(View.GONE);


            } else if (getIntent().getExtras().getString("position", "").equalsIgnoreCase("15")) {
                mData = qestionnairePresenter.getAllQuestion(14);
                myPager.setVisibility(View.VISIBLE);
                layout_bottom.setVisibility(View.VISIBLE);
                txt_no_data.setVisibility(View.GONE);

            } else if (getIntent().getExtras().getString("position", "").equalsIgnoreCase("19")) {
                mData = qestionnairePresenter.getAllQuestion(18);
                myPager.setVisibility(View.VISIBLE);
                layout_bottom.setVisibility(View.VISIBLE);
                txt_no_data.setVisibility(View.GONE);

            } else if (getIntent().getExtras().getString("position", "").equalsIgnoreCase("21")) {
                mData = qestionnairePresenter.getAllQuestion(20);
                myPager.setVisibility(View.VISIBLE);
                layout_bottom.setVisibility(View.VISIBLE);
                txt_no_data.setVisibility(View.GONE);

            } else if (getIntent().getExtras().getString("position", "").equalsIgnoreCase("24")) {
                mData = qestionnairePresenter.getAllQuestion(23);
                myPager.setVisibility(View.VISIBLE);
                layout_bottom.setVisibility(View.VISIBLE);
                txt_no_data.setVisibility(View.GONE);

            } else {
                // Any other position hides the pager and buttons and shows the no-data text, while
                // mData stays empty.
                myPager.setVisibility(View.GONE);
                txt_no_data.setVisibility(View.VISIBLE);
                layout_bottom.setVisibility(View.GONE);

            }


        }
        // The adapter gets the same raw position string, with the same empty-string fallback when
        // extras are missing.
        QuestionnaireAdapter questionnaireAdapter = new QuestionnaireAdapter(this, mData, (getIntent() == null || getIntent().getExtras() == null) ? "" : getIntent().getExtras().getString("position", ""));

        // Keeping as many offscreen pages as there are questions holds every page in memory, so
        // earlier pages are not rebuilt when revisited. ViewPager raises values below 1, such as
        // an empty list's 0, to its default of 1.
        myPager.setOffscreenPageLimit(mData.size());
        myPager.setAdapter(questionnaireAdapter);

        // Called once here because onPageSelected does not fire for the page shown first, so the
        // buttons would otherwise keep the layout's colours.
        onPageChange();
        myPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                onPageChange();
                // Any code other than 1 or 2 hides the answer icon, so arriving on a new page
                // clears the previous page's result.
                imageAnswer(3);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Dims whichever button cannot move further. With a single question, position 0 is also the
     * last, and both buttons are dimmed.
     */
    private void onPageChange() {
        // This branch covers position 0 whenever the list does not hold exactly one question. With
        // 5 questions, position 0 dims previous and leaves next active. An empty list also lands
        // here, because currentPosition is 0 and size() is 0.
        if (currentPosition == 0 && mData.size() != 1) {
            btnPrevious.setBackgroundColor(getResources().getColor(R.color.medium_grey));
            btnPrevious.setTextColor(getResources().getColor(R.color.lightgray01));
            btnNext.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            btnNext.setTextColor(getResources().getColor(R.color.white));


        } else if (currentPosition == mData.size() - 1 && currentPosition != 0) {
            // The last page of several, for example position 4 of 5: previous is active and next
            // is dimmed.
            btnPrevious.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            btnPrevious.setTextColor(getResources().getColor(R.color.white));
            btnNext.setBackgroundColor(getResources().getColor(R.color.medium_grey));
            btnNext.setTextColor(getResources().getColor(R.color.lightgray01));

        } else if (currentPosition == mData.size() - 1) {
            btnPrevious.setBackgroundColor(getResources().getColor(R.color.medium_grey));
            btnPrevious.setTextColor(getResources().getColor(R.color.lightgray01));
            btnNext.setBackgroundColor(getResources().getColor(R.color.medium_grey));
            btnNext.setTextColor(getResources().getColor(R.color.lightgray01));

        } else {
            // Any middle page, for example position 2 of 5, leaves both buttons active.
            btnPrevious.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            btnPrevious.setTextColor(getResources().getColor(R.color.white));
            btnNext.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            btnNext.setTextColor(getResources().getColor(R.color.white));
        }
    }

    /**
     * The code 1 shows the checked icon and 2 shows the not-checked icon. Every other value hides
     * the image.
     */
    public void imageAnswer(int resId) {
        if (resId == 1) {
            imgAnwser.setVisibility(View.VISIBLE);
            imgAnwser.setImageResource(R.drawable.ic_checked);
        } else if (resId == 2) {
            imgAnwser.setVisibility(View.VISIBLE);
            imgAnwser.setImageResource(R.drawable.ic_not_check);
        } else {
            imgAnwser.setVisibility(View.GONE);
        }
    }

    /**
     * The action bar's own title and home icon are turned off, and the title is written into the
     * toolbar's text view instead. This also assigns imgBack, which setClickListener needs, so it
     * has to run first.
     */
    private void setActionbar(String toolbarTitle) {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(false);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        TextView tvtoolbarTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
        tvtoolbarTitle.setText(toolbarTitle);
        imgBack = (ImageView) toolbar.findViewById(R.id.img_back);
        imgBack.setVisibility(View.VISIBLE);
    }

    private void setClickListener() {
        imgBack.setOnClickListener(this);
        btnNext.setOnClickListener(this);
        btnPrevious.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the three views registered in setClickListener reach this switch, and each click is
        // tracked before it is acted on.
        switch (v.getId()) {
            case R.id.img_back: {
                Utils.trackAppEvent(App.getInstance().getString(R.string.questionnaire_activity_btn_back_clicked));
                // finish ends the activity, and onDestroy then releases both sound players.
                finish();
                break;
            }
            case R.id.btn_next:
                Utils.trackAppEvent(App.getInstance().getString(R.string.questionnaire_activity_btn_next_clicked));
                nextQuestion();
                break;
            case R.id.btn_previous:
                Utils.trackAppEvent(App.getInstance().getString(R.string.questionnaire_activity_btn_previous_clicked));
                previousQuestion();
                break;
        }
    }

    private void nextQuestion() {
        // Moving the pager triggers onPageSelected, which updates currentPosition. On the last
        // page a snackbar message is shown instead.
        if (currentPosition != mData.size() - 1) {
            myPager.setCurrentItem(currentPosition + 1);
        } else {
            showAlert(getString(R.string.next_que));
        }
    }

    private void previousQuestion() {
        // On the first page the prev_que message is shown instead of moving, and otherwise the
        // pager moves back one page.
        if (currentPosition != 0) {
            myPager.setCurrentItem(currentPosition - 1);
        } else {
            showAlert(getString(R.string.prev_que));
        }
    }

    /**
     * Type 1 plays the right-answer sound, and any other value plays the wrong-answer sound.
     */
    public void playAudio(int type) {
        if (type == 1) {
            mediaPlayerCorrect.start();
        } else {
            mediaPlayerWrong.start();
        }
    }

    private void showAlert(String message) {
        // The message is shown as a snackbar anchored to the window's content view.
        Utils.snackBarToShowMsg(getWindow().getDecorView().findViewById(android.R.id.content), message, 0);
    }
}
