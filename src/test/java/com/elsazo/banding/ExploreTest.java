package com.elsazo.banding;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.activity.MainFragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ExploreTest {
    static void dump(View v, String ind) {
        String id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "";
        String t = v instanceof TextView ? "'" + ((TextView) v).getText() + "'" : "";
        System.out.println(ind + v.getClass().getSimpleName() + " " + id + " " + t + (v.getVisibility() != View.VISIBLE ? " [hidden]" : ""));
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + " ");
    }

    @Test
    public void planning() throws Exception {
        MainFragmentActivity a = Steps.openSoilWaterForms();
        Steps.click(a, R.id.contour_farm_bunding_linear_layout);
        Steps.click(a, R.id.banding_shramdan_niyojan);
        dump(a.getWindow().getDecorView(), "");
        Steps.type(a, R.id.edt_banding_group, "7");
        Steps.type(a, R.id.edt_banding_owner, "Ramesh");
        ((android.widget.Spinner) a.findViewById(R.id.banding_type_names)).setSelection(2);
        Steps.type(a, R.id.edt_banding_place, "North field");
        Steps.type(a, R.id.edt_banding_planned_area, "1.5");
        Steps.click(a, R.id.banding_form_submit_btn);
        System.out.println("ALERTS " + Steps.alerts(a));
        Steps.takePhoto(a, R.id.banding_img_add);
        Steps.click(a, R.id.banding_form_submit_btn);
        System.out.println("ALERTS " + Steps.alerts(a));
        System.out.println("STORE " + StandInServer.store().list("Planned_RemedyC2__c"));
        System.out.println("ATT " + StandInServer.store().list("Attachment").size());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        Steps.settle();
        System.out.println("SHOWN " + Steps.shown(a));
        Steps.click(a, R.id.banding_shramdan_measurements);
        View r = Steps.row(a, R.id.bunding_work_list_recyclerview, 0);
        dump(a.getWindow().getDecorView(), "");
        r.findViewById(R.id.layout_measurement_new_form).performClick();
        Steps.settle();
        dump(a.getWindow().getDecorView(), "");
        Steps.type(a, R.id.edt_banding_length, "25");
        Steps.type(a, R.id.edt_banding_height, "0.8");
        Steps.type(a, R.id.edt_banding_work_done_area, "1");
        System.out.println("FRESH " + Steps.text(a, R.id.edt_banding_fresh_soil_water) + " TOTAL " + Steps.text(a, R.id.edt_banding_total_soil_water));
        Steps.click(a, R.id.banding_form_submit_btn);
        System.out.println("ALERTS " + Steps.alerts(a));
        Steps.takePhoto(a, R.id.banding_img_add);
        Steps.click(a, R.id.banding_form_submit_btn);
        System.out.println("ALERTS " + Steps.alerts(a));
        System.out.println("STORE " + StandInServer.store().list("Measurement__c"));
        System.out.println("ATT " + StandInServer.store().list("Attachment"));
    }
}
