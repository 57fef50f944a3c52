/*
 * Shows NewBundingManualWorkPlanningBean rows through data binding and reports taps to an
 * EntryListActionListener, in one of two modes chosen by bundingType. In the manual mode each row
 * has edit and delete icons, with delete routed through a confirmation dialog built once in the
 * constructor; in the measurement mode both icons are hidden and only the new-form layout answers
 * taps. One shared click listener serves every row, reading the row position from the view tag set
 * in onBindViewHolder and telling the actions apart by view id. bundingType must be set through
 * setData or setBundingType before the first holder is created.
 */
package com.elsazo.modules.banding.adapters;

import android.content.Context;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elsazo.R;
import com.elsazo.databinding.NewBundingManualWorkItemBinding;
import com.elsazo.modules.banding.EntryListActionListener;
import com.elsazo.modules.banding.models.NewBundingManualWorkPlanningBean;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class NewBundingManualWorkPlanningRecyclerViewAdapter extends RecyclerView.Adapter<NewBundingManualWorkPlanningRecyclerViewAdapter.BundingWorkViewHolder> {

    private static final String TAG = "NewBundingManRecAdapter";

    private ArrayList<NewBundingManualWorkPlanningBean> newBundingManualWorkPlanningBeanArrayList;
    private View.OnClickListener onClickListener = null;
    /**
     * Clicks go through this weak reference and are dropped once it is collected; the dialog's yes
     * button calls the constructor argument it captured instead.
     */
    private WeakReference<EntryListActionListener> entryListActionListenerWeakReference;
    private AlertDialog deleteAlertDialog = null;
    /**
     * Last tapped row, saved so the dialog can report it on confirm; -1 before any tap.
     */
    private int currentSelectedPosition = -1;
    private String bundingType;

    public NewBundingManualWorkPlanningRecyclerViewAdapter(Context context, final EntryListActionListener entryListActionListener) {
        entryListActionListenerWeakReference = new WeakReference<>(entryListActionListener);
        AlertDialog.Builder deleteAlertDialogBuilder = new AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle);
        deleteAlertDialogBuilder.setTitle(R.string.niyojan_img_are_you_sure_);
        deleteAlertDialogBuilder.setMessage(R.string.niyojan_img_do_you_want_to_delete);
        deleteAlertDialogBuilder.setPositiveButton(R.string.niyojan_img_confirm_yes,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        entryListActionListener.deleteClicked(currentSelectedPosition);
                    }
                });

        deleteAlertDialogBuilder.setNegativeButton(R.string.niyojan_img_confirm_no,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
        deleteAlertDialog = deleteAlertDialogBuilder.create();

        onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is the Integer stored at bind time; the same unboxing serves all three
                // tappable views, which each get the tag in onBindViewHolder.
                currentSelectedPosition = (int) v.getTag();
                EntryListActionListener entryListActionListener = entryListActionListenerWeakReference.get();
                if (entryListActionListener != null) {
                    switch (v.getId()) {
                        case R.id.img_edit_entry:
                            entryListActionListener.editClicked(currentSelectedPosition);
                            break;
                        case R.id.img_delete_entry:
                            deleteAlertDialog.show();
                            break;
                        case R.id.layout_measurement_new_form:
                            entryListActionListener.mojmaapClicked(currentSelectedPosition);
                            break;

                    }
                }
            }
        };
    }

    /**
     * Stores the caller's list itself, so updateData later mutates it, and sets the mode used by
     * holders created from then on.
     */
    public void setData(ArrayList<NewBundingManualWorkPlanningBean> newBundingManualWorkPlanningBeanArrayList, String bundingType) {
        this.newBundingManualWorkPlanningBeanArrayList = newBundingManualWorkPlanningBeanArrayList;
        this.bundingType = bundingType;
        notifyDataSetChanged();
    }

    public void updateData(ArrayList<NewBundingManualWorkPlanningBean> newBundingManualWorkPlanningBeanArrayList) {
        // A held list is cleared and refilled in place, so a null argument leaves it empty; with
        // no list held, the argument is taken as is and a null gives a count of 0.
        if (this.newBundingManualWorkPlanningBeanArrayList != null) {
            this.newBundingManualWorkPlanningBeanArrayList.clear();
            if (newBundingManualWorkPlanningBeanArrayList != null) {
                this.newBundingManualWorkPlanningBeanArrayList.addAll(newBundingManualWorkPlanningBeanArrayList);
            }
        } else {
            this.newBundingManualWorkPlanningBeanArrayList = newBundingManualWorkPlanningBeanArrayList;
        }
        notifyDataSetChanged();
    }

    @Override
    public BundingWorkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        NewBundingManualWorkItemBinding newBundingManualWorkItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.new_bunding_manual_work_item, parent, false);
        // equals is case-sensitive and throws if bundingType is still null. Any value other than
        // the two below wires no listeners, so its rows ignore taps. The choice is made per
        // created holder, so holders that exist when the mode changes keep their old wiring.
        if (bundingType.equals("new_banding_manual")) {
            newBundingManualWorkItemBinding.imgEditEntry.setOnClickListener(onClickListener);
            newBundingManualWorkItemBinding.imgDeleteEntry.setOnClickListener(onClickListener);
            newBundingManualWorkItemBinding.layoutMeasurementNewForm.setVisibility(View.GONE);
        } else if (bundingType.equals("new_banding_measurement")) {
            newBundingManualWorkItemBinding.imgEditEntry.setVisibility(View.GONE);
            newBundingManualWorkItemBinding.imgDeleteEntry.setVisibility(View.GONE);
            newBundingManualWorkItemBinding.layoutMeasurementNewForm.setOnClickListener(onClickListener);
        }
        return new BundingWorkViewHolder(newBundingManualWorkItemBinding);
    }

    @Override
    public void onBindViewHolder(BundingWorkViewHolder holder, int position) {
        holder.newBundingManualWorkItemBinding.setNewBundingManualWorkPlanningBean(newBundingManualWorkPlanningBeanArrayList.get(position));
        holder.newBundingManualWorkItemBinding.imgEditEntry.setTag(position);
        holder.newBundingManualWorkItemBinding.imgDeleteEntry.setTag(position);
        // The new-form layout needs the tag too, because in measurement mode it is the view the
        // shared listener reads the position from.
        holder.newBundingManualWorkItemBinding.layoutMeasurementNewForm.setTag(position);
        holder.newBundingManualWorkItemBinding.getRoot().setTag(position);
    }

    @Override
    public int getItemCount() {
        if (newBundingManualWorkPlanningBeanArrayList != null) {
            return newBundingManualWorkPlanningBeanArrayList.size();
        } else {
            return 0;
        }
    }

    static class BundingWorkViewHolder extends RecyclerView.ViewHolder {
        private NewBundingManualWorkItemBinding newBundingManualWorkItemBinding;

        BundingWorkViewHolder(NewBundingManualWorkItemBinding newBundingManualWorkItemBinding) {
            super(newBundingManualWorkItemBinding.getRoot());
            this.newBundingManualWorkItemBinding = newBundingManualWorkItemBinding;
        }
    }

    /**
     * Unlike setData this does not call notifyDataSetChanged, and it only affects holders created
     * afterwards.
     */
    public void setBundingType(String bundingType) {
        this.bundingType = bundingType;
    }

    /**
     * The delete branch shows deleteAlertDialog with no null check, so this belongs after the last
     * delete tap is possible.
     */
    public void releaseMemory() {
        // Dismiss Alert Dialog
        if (deleteAlertDialog != null) {
            if (deleteAlertDialog.isShowing()) {
                deleteAlertDialog.dismiss();
            }
            deleteAlertDialog = null;
        }
    }
}
