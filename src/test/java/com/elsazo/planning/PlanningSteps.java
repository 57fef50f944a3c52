package com.elsazo.planning;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.elsazo.R;
import com.elsazo.TestSupport;
import com.elsazo.activity.FormsActivity;
import com.elsazo.activity.GeneralActionsActivity;
import com.elsazo.activity.MainFragmentActivity;
import com.elsazo.modules.niyojan.activities.NiyojanFormActivity;
import com.elsazo.modules.panihome.activities.VillageConsentFormActivity;
import com.elsazo.modules.watershed.activities.WatershedActivity;
import com.elsazo.utils.Const;
import com.elsazo.utils.Utils;
import com.soundcloud.android.crop.Crop;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Steps the planning tests share: from the village login through the dashboard to a screen, and
 * reading what a screen shows.
 */
final class PlanningSteps {

    private PlanningSteps() {
    }

    /** Logs in as the seeded village (consent given on the way) and opens the dashboard. */
    static FormsActivity dashboard() {
        Intent next = TestSupport.loginAsVillage();
        if (!FormsActivity.class.getName().equals(next.getComponent().getClassName())) {
            Activity consent = Robolectric.buildActivity(VillageConsentFormActivity.class, next).setup().get();
            ((EditText) consent.findViewById(R.id.edt_mobile_num)).setText("9000000099");
            ((CheckBox) consent.findViewById(R.id.i_agree)).setChecked(true);
            next = started();
        }
        return Robolectric.buildActivity(FormsActivity.class, next).setup().get();
    }

    /** Dashboard ▸ mruda jalsandharan tile ▸ the soil and water screen. */
    static MainFragmentActivity soilWater() {
        FormsActivity forms = dashboard();
        forms.findViewById(R.id.rl_mruda_jalsandharan_form).performClick();
        return Robolectric.buildActivity(MainFragmentActivity.class, started()).setup().get();
    }

    /** Soil and water screen ▸ watershed treatment tile ▸ the watershed screen. */
    static WatershedActivity watershed() {
        soilWater().findViewById(R.id.watershed_treatment_linear_layout).performClick();
        return Robolectric.buildActivity(WatershedActivity.class, started()).setup().get();
    }

    /** Opens the GeneralActionsActivity an intent names and returns the fragment it shows. */
    static Fragment general(Intent intent) {
        GeneralActionsActivity host = Robolectric.buildActivity(GeneralActionsActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return host.getSupportFragmentManager().findFragmentById(R.id.general_actions_fragment);
    }

    /** Watershed screen ▸ niyojan tile ▸ the niyojan screen. */
    static NiyojanFormActivity niyojan() {
        return niyojan(watershed());
    }

    /** The niyojan screen opened from the given watershed screen. */
    static NiyojanFormActivity niyojan(WatershedActivity watershed) {
        watershed.findViewById(R.id.layout_niyojan_form).performClick();
        return Robolectric.buildActivity(NiyojanFormActivity.class, started()).setup().get();
    }

    /** Clicks a tile and returns the fragment the GeneralActionsActivity it starts shows. */
    static Fragment open(Activity from, int tile) {
        from.findViewById(tile).performClick();
        return general(started());
    }

    /** The row of a list that shows a text holding the given part. */
    static View row(View root, int recycler, String part) {
        RecyclerView list = root.findViewById(recycler);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        for (int i = 0; i < list.getChildCount(); i++) {
            for (String text : texts(list.getChildAt(i))) {
                if (text.contains(part)) {
                    return list.getChildAt(i);
                }
            }
        }
        throw new AssertionError("no row shows " + part + " in " + texts(list));
    }

    /** Presses the positive button of the dialog shown last. */
    static void confirm() {
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Texts of the shown TextViews of the whole window of a fragment. */
    static List<String> shown(Fragment f) {
        shadowOf(Looper.getMainLooper()).idle();
        return texts(f.getActivity().getWindow().getDecorView());
    }

    /**
     * Answers the camera of a form: writes a small JPEG where the crop step leaves its picture and
     * hands the camera and crop results to the fragment.
     */
    static void photo(Fragment form) {
        File crop = new File(Utils.getExternalStoragePath() + "/Paani/picture_crop.jpg");
        crop.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(crop)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        form.onActivityResult(Const.REQUEST_CODE_CAMERA_PICKER, Activity.RESULT_OK, null);
        form.onActivityResult(Crop.REQUEST_CROP, Activity.RESULT_OK, null);
    }

    /**
     * Presses the print icon of a list screen with the storage mounted and writable and returns
     * the exported file once it is written.
     */
    static File export(Fragment list, String name) {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        list.getView().findViewById(R.id.img_change_password).performClick();
        File file = new File(Utils.getExternalStoragePath(), "/Paani/Files/" + name);
        TestSupport.waitFor(file::exists);
        return file;
    }

    /** The next activity the app started, waiting for server answers if needed. */
    static Intent started() {
        Intent[] next = new Intent[1];
        TestSupport.waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Texts of the shown TextViews under a view. */
    static List<String> texts(View root) {
        shadowOf(Looper.getMainLooper()).idle();
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
