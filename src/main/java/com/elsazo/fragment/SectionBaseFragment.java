/*
 * Base for section screens. On initialize it animates the unsynced-count label, fills the village
 * name from the stored village record and shows the village target. It shows that target again
 * when the back stack pops back to this screen. Each resume runs updateUI, which also refreshes
 * the unsynced records count. Subclasses supply the target by overriding getVillageTarget and
 * receive result totals through setTableData.
 */
package com.elsazo.fragment;

import android.databinding.ViewDataBinding;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.customeview.CustomEditTextView;
import com.elsazo.customeview.CustomViewTextView;
import com.elsazo.model.VillageBean;
import com.elsazo.modules.jalsandharan.interfaces.IResultTableHandler;

public class SectionBaseFragment extends BaseFragment implements IResultTableHandler {


    private static final String TAG = "SectionBaseFragment";

    @Override
    public void initialize() {
        super.initialize();
        ViewDataBinding binding = getViewDataBinding();
        // Every step below reads views from the binding, so a screen without data binding skips
        // all of it.
        if (binding == null)
            return;
        TextView tvUnsyncCount = (TextView)binding.getRoot().findViewById(R.id.un_sync_count_text_view);
        setAnimation(tvUnsyncCount);
        // Only the record at index 0 is read; with no record the village name field keeps whatever
        // text it already has.
        VillageBean villageBean = App.getDBInstance().getVillageData(0);
        if (villageBean != null) {
            ((CustomEditTextView) binding.getRoot().findViewById(R.id.edt_village_name)).setText(villageBean.getVillage_village_name());
        }

        setVillageTarget(binding);
    }

    @Override
    protected void onPopupBackStack() {
        super.onPopupBackStack();
        ViewDataBinding binding = getViewDataBinding();
        if (binding == null)
            return;
        setVillageTarget(binding);
    }

    /**
     * Layouts that lack the target view are left untouched, so screens without it can share this
     * base.
     */
    private void setVillageTarget(ViewDataBinding binding) {
        CustomViewTextView tvTarget = binding.getRoot().findViewById(R.id.tv_gavache_target);
        if (tvTarget != null) {
            tvTarget.setText(getVillageTarget() + "");
        }
    }

    @Override
    protected void handleOnResume() {
        super.handleOnResume();
        updateUI();
    }

    @Override
    protected void updateUI() {
        super.updateUI();
        setUnSyncRecordsCount();
    }

    /**
     * from Child
     * */
    protected int getVillageTarget() {
        // Subclasses that do not override this show 0.
        return 0;
    }

    @Override
    public void setTableData(float value, float total) {
        ViewDataBinding binding = getViewDataBinding();
        if (binding == null)
            return;
        ViewGroup viewGroup = (ViewGroup)binding.getRoot();
        TextView tvCompletedDays = viewGroup.findViewById(R.id.tv_gavane_prapt_kelele_gun);
        TextView tvTotalkaam = viewGroup.findViewById(R.id.tv_gavane_purn_kelele_kaam);
        if (tvCompletedDays != null) {
            // Both floats are truncated toward zero before display, e.g. 7.9 shows as 7.
            tvCompletedDays.setText((int) value + "");
        }
        if (tvTotalkaam != null) {
            tvTotalkaam.setText((int) total + "");
        }
    }
}
