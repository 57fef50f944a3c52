/*
 * Lists NiyojanPlanningBean entries as text rows with a red or green sync stripe and forwards taps
 * to an EntryListActionListener. The inputSection string fixed at construction drives two choices:
 * when each holder is created, whether a row offers edit and delete icons or a single new-form
 * button, and, when each row is bound, which pair of area fields it shows. Click handlers live in
 * the inner ViewHolder and ask for the holder's adapter position at tap time rather than storing
 * it. Every tap first passes a string resource to Utils.trackAppEvent, and delete asks for
 * confirmation in a fresh dialog.
 */
package com.elsazo.modules.banding.adapters;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.modules.banding.EntryListActionListener;
import com.elsazo.modules.niyojan.models.NiyojanPlanningBean;
import com.elsazo.utils.Utils;

import java.util.List;

public class MeasurementListAdapter extends RecyclerView.Adapter<MeasurementListAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Held by reference; updateData empties and refills this same object, so the caller's list
     * changes too, and it must not be null because getItemCount reads its size unguarded.
     */
    private List<NiyojanPlanningBean> mDataList;
    private EntryListActionListener listener;
    private String mInputSection;

    public MeasurementListAdapter(Context context, List<NiyojanPlanningBean> dataList, String inputSection, EntryListActionListener listener) {
        mContext = context;
        mDataList = dataList;
        mInputSection = inputSection;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.each_niyojan_measurement, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Not static, so its handlers can reach listener, mContext and mInputSection of the enclosing
     * adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        final TextView txtGroup;
        final TextView txtOwnerName;
        final TextView txtPlace;
        final TextView txtArea;
        final View viewStatus;
        final ImageView imgEdit;
        final ImageView imgDelete;
        final LinearLayout newForm;

        ViewHolder(View view) {
            super(view);
            txtGroup = view.findViewById(R.id.txt_niyojan_group);
            txtOwnerName = view.findViewById(R.id.txt_niyojan_owner);
            txtPlace = view.findViewById(R.id.txt_niyojan_place);
            txtArea = view.findViewById(R.id.txt_niyojan_area);
            viewStatus = view.findViewById(R.id.view_status);
            imgEdit = view.findViewById(R.id.img_edit_entry);
            imgEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Utils.trackAppEvent(App.getInstance().getString(R.string.measurement_list_adapter_edit_button));
                    // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while an update is
                    // pending, and that value is passed on unchanged.
                    listener.editClicked(getAdapterPosition());
                }
            });
            imgDelete = view.findViewById(R.id.img_delete_entry);
            imgDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.trackAppEvent(App.getInstance().getString(R.string.measurement_list_adapter_delete_button));
                    // A new dialog is built on each tap, so nothing needs dismissing later; the
                    // yes button reads the position again when pressed, after any changes made
                    // while the dialog was open.
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext, R.style.AppCompatAlertDialogStyle);
                    alertDialogBuilder.setTitle(R.string.niyojan_img_are_you_sure_);
                    alertDialogBuilder.setMessage(R.string.niyojan_img_do_you_want_to_delete);
                    alertDialogBuilder.setPositiveButton(App.getInstance().getString(R.string.niyojan_img_confirm_yes),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    listener.deleteClicked(getAdapterPosition());
                                }
                            });
                    alertDialogBuilder.setNegativeButton(App.getInstance().getString(R.string.niyojan_img_confirm_no),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            });
                    alertDialogBuilder.show();
                }
            });
            newForm = view.findViewById(R.id.layout_measurement_new_form);
            newForm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Utils.trackAppEvent(App.getInstance().getString(R.string.measurement_list_adapter_new_form));
                    listener.mojmaapClicked(getAdapterPosition());
                }
            });

            // Decided once per holder; since mInputSection is set only in the constructor,
            // recycled holders always match the current section. For "new_banding_measurement", in
            // any letter case, only the new-form button is visible; any other value, null or empty
            // included, shows edit and delete.
            if (!TextUtils.isEmpty(mInputSection) && mInputSection.equalsIgnoreCase("new_banding_measurement")) {
                imgEdit.setVisibility(View.GONE);
                newForm.setVisibility(View.VISIBLE);
                imgDelete.setVisibility(View.GONE);
            } else {
                imgEdit.setVisibility(View.VISIBLE);
                newForm.setVisibility(View.GONE);
                imgDelete.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        NiyojanPlanningBean niyojanPlanningBean = mDataList.get(position);
        holder.txtGroup.setText(String.format("%s : %s", mContext.getString(R.string.group_number), niyojanPlanningBean.getGroupNumber()));
        holder.txtOwnerName.setText(String.format("%s : %s", mContext.getString(R.string.owner_name), niyojanPlanningBean.getOWNER_NAME()));
        // Both "new_banding_machine" and "old_banding" switch the two lower lines to obligation
        // and covered area; for example, in "old_banding" txtPlace reads the total_obligation_area
        // label, " : ", then getTotalObligationArea(). Other sections show place and unit.
        if (!TextUtils.isEmpty(mInputSection) && (mInputSection.equalsIgnoreCase("new_banding_machine") || mInputSection.equalsIgnoreCase("old_banding"))) {
            holder.txtPlace.setText(String.format("%s : %s", mContext.getString(R.string.total_obligation_area), niyojanPlanningBean.getTotalObligationArea()));
            holder.txtArea.setText(String.format("%s : %s", mContext.getString(R.string.total_area_covered), niyojanPlanningBean.getTotalAreaCovered()));
        } else {
            holder.txtPlace.setText(String.format("%s : %s", mContext.getString(R.string.place_name), niyojanPlanningBean.getPLACE()));
            holder.txtArea.setText(String.format("%s : %s", mContext.getString(R.string.planned_work_area), niyojanPlanningBean.getUNIT()));
        }

        // Only the text "false", in any letter case, marks a row unsynced in red; every other
        // value turns it green, and a null value would throw here.
        if (mDataList.get(position).getIS_SYNCH().equalsIgnoreCase("false")) {
            holder.viewStatus.setBackgroundColor(mContext.getResources().getColor(R.color.red));
        } else {
            holder.viewStatus.setBackgroundColor(mContext.getResources().getColor(R.color.green));
        }
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public void updateData(List<NiyojanPlanningBean> updatedList) {
        // Clearing first means updatedList must be a different object from mDataList, or the copy
        // adds nothing and the list ends empty.
        mDataList.clear();
        mDataList.addAll(updatedList);
        notifyDataSetChanged();
    }
}
