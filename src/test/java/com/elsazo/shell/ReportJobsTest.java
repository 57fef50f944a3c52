/*
 * Checks the screens reached from the village dashboard: the feedback form with its online post
 * and offline save, the help decision tree, and the water quiz. It also checks the progress,
 * target and works reports shown inside GeneralActionsActivity. Most tests first open the
 * dashboard through ShellSteps so that village data is stored locally, then build a screen and
 * read its views. general() chooses the report fragment through the switch_fragments extra.
 * Results are checked in the server store, the feedback content provider, an exported .xls file,
 * and the text and drawables shown.
 */
package com.elsazo.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.TestSupport;
import com.elsazo.database.DBConstants;
import com.elsazo.activity.GeneralActionsActivity;
import com.elsazo.model.VillageBean;
import com.elsazo.modules.feedbackform.activities.FeedbackFormActivity;
import com.elsazo.modules.jalsandharan.activities.JalSandharanActivity;
import com.elsazo.modules.paanihelp.activities.PaaniHelpActivity;
import com.elsazo.modules.questionnaire.activities.QuestionnaireActivity;
import com.elsazo.modules.questionnaire.models.QuestionnaireBean;
import com.elsazo.utils.Utils;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.util.List;

import stubs.server.StandInServer;

/**
 * The feedback form, the help decision tree, the water quiz, the progress and target reports and
 * the competition works table.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportJobsTest {

    private Application app;

    @Before
    public void setUp() throws ReflectiveOperationException {
        TestSupport.fresh();
        app = RuntimeEnvironment.getApplication();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Builds GeneralActionsActivity with the fragment name in switch_fragments. It runs an
     * always-true waitFor as a settle step before handing back the screen for reading.
     */
    private static GeneralActionsActivity general(String fragment) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GeneralActionsActivity.class);
        intent.putExtra("switch_fragments", fragment);
        GeneralActionsActivity screen = Robolectric.buildActivity(GeneralActionsActivity.class, intent).setup().get();
        TestSupport.waitFor(() -> true);
        return screen;
    }

    @Test
    public void feedbackChecksFieldsAndPostsToServer() {
        ShellSteps.dashboard();
        // The first stored village gets a trainee name and mobile, so the feedback form's name
        // spinner has an entry to pick. updateVillage saves it before the form is built.
        VillageBean village = App.getDBInstance().getAllVillageForm().get(0);
        village.setVillage_prashikshanarthi_1("Trainee Feedback");
        village.setVillage_prashikshanarthi_1_mobile("9000000051");
        App.getDBInstance().updateVillage(village);

        FeedbackFormActivity screen = Robolectric.buildActivity(FeedbackFormActivity.class).setup().get();
        assertEquals("Standin Taluka", text(screen.getWindow().getDecorView(), R.id.tv_trainingtaluka));
        // Submitting an untouched form shows check_fields.
        screen.findViewById(R.id.btn_submit).performClick();
        assertEquals(ShellSteps.string(R.string.check_fields), ShellSteps.snack(screen));

        fill(screen);
        // Picking the trainee fills the mobile spinner with that trainee's number.
        assertEquals("9000000051", ((Spinner) screen.findViewById(R.id.spinner_mobile)).getSelectedItem().toString());
        // Picking 30 December 2026 shows a range ending three days later on 2027-01-02, and that
        // same text is posted as Training_Date__c.
        assertEquals("2026-12-30 To 2027-01-02", text(screen.getWindow().getDecorView(), R.id.tv_trainingdate));
        screen.findViewById(R.id.btn_submit).performClick();
        // The post is asynchronous, so the test waits for a Feedback__c record with the trainee's
        // User_Name__c before reading it.
        assertTrue(TestSupport.waitFor(() -> !StandInServer.store().find("Feedback__c",
                r -> r.has("User_Name__c") && "Trainee Feedback".equals(r.get("User_Name__c").getAsString())).isEmpty()));
        JsonObject feedback = StandInServer.store().find("Feedback__c",
                r -> r.has("User_Name__c") && "Trainee Feedback".equals(r.get("User_Name__c").getAsString())).get(0);
        assertEquals("2026-12-30 To 2027-01-02", feedback.get("Training_Date__c").getAsString());
        assertTrue(TestSupport.waitFor(screen::isFinishing));

        // offline the feedback is kept on the phone, unsynced
        ShellSteps.offline();
        FeedbackFormActivity offline = Robolectric.buildActivity(FeedbackFormActivity.class).setup().get();
        fill(offline);
        offline.findViewById(R.id.btn_submit).performClick();
        assertEquals(ShellSteps.string(R.string.feedback_save_on_phone), ShellSteps.snack(offline));
        // Offline the form is saved through the feedback content provider with is_synch false;
        // exactly one such row is expected, the one just saved.
        try (Cursor rows = app.getContentResolver().query(DBConstants.FEEDBACK_CONTENT_URI, null, "is_synch = ?", new String[]{"false"}, null)) {
            assertEquals(1, rows.getCount());
        }
    }

    /**
     * Selects position 1 in the name spinner and in the four rating spinners, then picks the
     * training date through the DatePickerDialog.
     */
    private static void fill(FeedbackFormActivity screen) {
        ((Spinner) screen.findViewById(R.id.spinner_name)).setSelection(1);
        TestSupport.waitFor(() -> true);
        for (int id : new int[]{R.id.spinner_trainingexp, R.id.spinner_jalsandharanedu, R.id.spinner_jalsamruddha, R.id.spinner_informothers}) {
            ((Spinner) screen.findViewById(id)).setSelection(1);
        }
        screen.findViewById(R.id.tv_trainingdate).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // updateDate counts months from 0, so 11 is December.
        picker.updateDate(2026, 11, 30);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.waitFor(() -> true);
    }

    @Test
    public void helpTreeLeadsToOneResultAndResets() {
        ShellSteps.dashboard();
        Intent jal = new Intent(app, JalSandharanActivity.class);
        JalSandharanActivity home = Robolectric.buildActivity(JalSandharanActivity.class, jal).setup().get();
        shadowOf(app).clearNextStartedActivities();
        home.findViewById(R.id.cardHelp).performClick();
        Intent help = shadowOf(app).getNextStartedActivity();
        PaaniHelpActivity screen = Robolectric.buildActivity(PaaniHelpActivity.class, help).setup().get();
        LinearLayout levels = screen.findViewById(R.id.child_container);
        // the help table is read from paanihelp.xls behind a progress dialog
        assertTrue(TestSupport.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing()));

        ((RadioButton) screen.findViewById(R.id.rdo_option_nala)).setChecked(true);
        TextView result = null;
        for (int step = 0; step < 8 && result == null; step++) {
            // From the nala option each answer adds a level. Each pass answers the first option of
            // the newest level, until a level without options appears, whose tv_result holds the
            // outcome. The eight-step cap ends the loop if none appears, and assertNotNull then
            // fails.
            View level = levels.getChildAt(levels.getChildCount() - 1);
            RadioGroup group = level.findViewById(R.id.radioGroup_inflated);
            if (group.getChildCount() > 0) {
                ((RadioButton) group.getChildAt(0)).setChecked(true);
            } else {
                result = level.findViewById(R.id.tv_result);
            }
        }
        assertNotNull(result);
        assertEquals(View.VISIBLE, result.getVisibility());
        assertTrue(result.length() > 0);

        // Reset removes every level from the container.
        screen.findViewById(R.id.btn_reset).performClick();
        assertEquals(0, levels.getChildCount());
    }

    @Test
    public void quizMarksRightAndWrongAnswers() {
        // Gives every media source a 100 ms duration with no preparation delay, so any MediaPlayer
        // created during the test can prepare.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        ShellSteps.dashboard();
        // the dashboard's answer would close the progress dialog the questionnaire import shares
        assertTrue(TestSupport.waitFor(TestSupport::serverIdle));
        // Building JalSandharanActivity imports the questionnaire, which is awaited through the
        // progress dialog closing; only then are the questions read from the local database.
        Robolectric.buildActivity(JalSandharanActivity.class).setup();
        assertTrue(TestSupport.waitFor(() -> !Utils.isProgressShowing()));
        List<QuestionnaireBean> questions = App.getDBInstance().getAllQuestion(0);

        Intent intent = new Intent(app, QuestionnaireActivity.class);
        intent.putExtra("title", "Quiz");
        // The position extra is passed as the string "4".
        intent.putExtra("position", "4");
        QuestionnaireActivity screen = Robolectric.buildActivity(QuestionnaireActivity.class, intent).setup().get();
        ViewPager pager = screen.findViewById(R.id.pager);
        assertEquals(questions.size(), pager.getAdapter().getCount());
        View page = pager.getChildAt(0);
        assertEquals(questions.get(0).getQuestion(), text(page, R.id.txtQuestion));

        // getRight_anwser counts from 1, so answers[right - 1] is the right button. answers[right
        // % 4] is always another one: right 1 gives answer2, right 4 gives answer1. The wrong pick
        // shows ic_not_check and the right one switches it to ic_checked.
        int right = questions.get(0).getRight_anwser();
        int[] answers = {R.id.answer1, R.id.answer2, R.id.answer3, R.id.answer4};
        ((RadioButton) page.findViewById(answers[right % 4])).setChecked(true);
        View mark = screen.findViewById(R.id.img_anwser);
        assertEquals(R.drawable.ic_not_check, shadowOf(((android.widget.ImageView) mark).getDrawable()).getCreatedFromResId());
        ((RadioButton) page.findViewById(answers[right - 1])).setChecked(true);
        assertEquals(R.drawable.ic_checked, shadowOf(((android.widget.ImageView) mark).getDrawable()).getCreatedFromResId());

        // On the first question, previous stays put and shows the prev_que message.
        screen.findViewById(R.id.btn_previous).performClick();
        assertEquals(ShellSteps.string(R.string.prev_que), ShellSteps.snack(screen));
    }

    @Test
    public void progressAndTargetReportsFromVillageData() {
        ShellSteps.dashboard();
        GeneralActionsActivity progress = general("PragatiAhawalFragment");
        RecyclerView rows = progress.findViewById(R.id.recycler_pragati);
        // Eleven progress rows are built from the stored village data.
        assertEquals(11, rows.getAdapter().getItemCount());
        View first = rows.findViewHolderForAdapterPosition(0).itemView;
        // 80 % of the 250 families, plus one
        assertTrue(text(first, R.id.txt_required_number).endsWith("201"));

        GeneralActionsActivity target = general("TargetReportFragment");
        TableLayout table = target.findViewById(R.id.tbl_target);
        // The target table holds a header row plus one row per target treatment item. Rows 1 and 2
        // carry the targets 201 and 501.
        int items = app.getResources().getStringArray(R.array.items_target_treatment).length;
        assertEquals(items + 1, table.getChildCount());
        assertEquals("201", text(table.getChildAt(1), R.id.tv_target));
        assertEquals("501", text(table.getChildAt(2), R.id.tv_target));

        // Export needs mounted external storage and write permission. The img_change_password
        // click on this screen writes the table to Paani/Files/ under the title's name, and the
        // test waits until the file is non-empty.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        target.findViewById(R.id.img_change_password).performClick();
        File xls = new File(Utils.getExternalStoragePath(), "Paani/Files/" + ShellSteps.string(R.string.village_target_title) + ".xls");
        assertTrue(TestSupport.waitFor(() -> xls.length() > 0));

        GeneralActionsActivity works = general("SpardhepurviKameFragment");
        // The works table is expected to hold eight child rows.
        assertEquals(8, ((ViewGroup) works.findViewById(R.id.table_main)).getChildCount());
    }

    @Test
    public void progressReportWithNoVillageStoredUsesDefaults() {
        // fresh install, nothing downloaded yet: row 6 uses the default 25 account holders
        RecyclerView rows = general("PragatiAhawalFragment").findViewById(R.id.recycler_pragati);
        // The row must be scrolled into view before its view holder exists, which waitFor then
        // awaits.
        rows.scrollToPosition(6);
        assertTrue(TestSupport.waitFor(() -> rows.findViewHolderForAdapterPosition(6) != null));
        // Without stored data this figure keeps a decimal part, 13.0, unlike the whole number 201
        // in the report built from a stored village.
        assertTrue(text(rows.findViewHolderForAdapterPosition(6).itemView, R.id.txt_required_number).endsWith("13.0"));
    }
}
