/*
 * Shows a list of BundingWorkBean rows through data binding and turns taps on each row's edit and
 * delete icons into EntryListActionListener calls. One shared click listener serves every row:
 * onBindViewHolder stores the row position as the tag of each icon, and the listener reads it back
 * into currentSelectedPosition. Edit is reported at once, while delete first opens a single
 * confirmation dialog built in the constructor, whose yes button reports the saved position.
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
import com.elsazo.databinding.BundingWorkItemBinding;
import com.elsazo.modules.banding.EntryListActionListener;
import com.elsazo.modules.banding.models.BundingWorkBean;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class BundingWorkRecyclerViewAdapter extends RecyclerView.Adapter<BundingWorkRecyclerViewAdapter.BundingWorkViewHolder> {

    private static final String TAG = "BundingWorkRecycAdapter";

    private ArrayList<BundingWorkBean> bundingWorkBeanArrayList;
    private View.OnClickListener onClickListener = null;
    /**
     * Clicks read the listener through this weak reference and are ignored once it has been
     * collected; the dialog's yes button instead uses the constructor argument it captured.
     */
    private WeakReference<EntryListActionListener> entryListActionListenerWeakReference;
    private AlertDialog deleteAlertDialog = null;
    /**
     * Position of the last tapped icon, kept so the confirmation dialog, which outlives the click,
     * can report which row to delete; -1 until the first tap.
     */
    private int currentSelectedPosition = -1;

    public BundingWorkRecyclerViewAdapter(Context context, final EntryListActionListener entryListActionListener) {
        entryListActionListenerWeakReference = new WeakReference<>(entryListActionListener);
        AlertDialog.Builder deleteAlertDialogBuilder = new AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle);
        deleteAlertDialogBuilder.setTitle(R.string.niyojan_img_are_you_sure_);
        deleteAlertDialogBuilder.setMessage(R.string.niyojan_img_do_you_want_to_delete);
        deleteAlertDialogBuilder.setPositiveButton(R.string.niyojan_img_confirm_yes,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Reads the field when yes is pressed, so it names the row whose delete
                        // icon opened the dialog.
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
                // Unboxes the Integer put on the view in onBindViewHolder; binding happens before
                // a row is shown, so a tapped icon carries the position it was last bound to.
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

                    }
                }
            }
        };
    }

    public void setData(ArrayList<BundingWorkBean> bundingWorkBeanArrayList) {
        // Keeps the caller's list itself, not a copy, so later updateData calls clear and refill
        // that same object.
        this.bundingWorkBeanArrayList = bundingWorkBeanArrayList;
        notifyDataSetChanged();
    }

    public void updateData(ArrayList<BundingWorkBean> bundingWorkBeanArrayList) {
        // When a list is already held it is cleared and refilled in place, so a null argument
        // leaves an empty list; with none held, the argument is adopted as is, null included, and
        // getItemCount then reports 0.
        if (this.bundingWorkBeanArrayList != null) {
            this.bundingWorkBeanArrayList.clear();
            if (bundingWorkBeanArrayList != null) {
                this.bundingWorkBeanArrayList.addAll(bundingWorkBeanArrayList);
            }
        } else {
            this.bundingWorkBeanArrayList = bundingWorkBeanArrayList;
        }
        notifyDataSetChanged();
    }

    @Override
    public BundingWorkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BundingWorkItemBinding bundingWorkItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.bunding_work_item, parent, false);
        // Listeners are attached once per created holder; the per-row difference comes only from
        // the position tags set at bind time.
        bundingWorkItemBinding.imgEditEntry.setOnClickListener(onClickListener);
        bundingWorkItemBinding.imgDeleteEntry.setOnClickListener(onClickListener);

        return new BundingWorkViewHolder(bundingWorkItemBinding);
    }

    @Override
    public void onBindViewHolder(BundingWorkViewHolder holder, int position) {
        holder.bundingWorkItemBinding.setBundingWorkBean(bundingWorkBeanArrayList.get(position));
        holder.bundingWorkItemBinding.imgEditEntry.setTag(position);
        holder.bundingWorkItemBinding.imgDeleteEntry.setTag(position);
        holder.bundingWorkItemBinding.getRoot().setTag(position);
    }

    @Override
    public int getItemCount() {
        if (bundingWorkBeanArrayList != null) {
            return bundingWorkBeanArrayList.size();
        } else {
            return 0;
        }
    }

    static class BundingWorkViewHolder extends RecyclerView.ViewHolder {
        private BundingWorkItemBinding bundingWorkItemBinding;

        BundingWorkViewHolder(BundingWorkItemBinding bundingWorkItemBinding) {
            super(bundingWorkItemBinding.getRoot());
            this.bundingWorkItemBinding = bundingWorkItemBinding;
        }
    }

    /**
     * The delete icon's click branch calls show() on deleteAlertDialog without a null check, so
     * this must come after the last possible delete tap.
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
