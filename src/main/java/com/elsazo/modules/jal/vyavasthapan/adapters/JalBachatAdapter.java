/*
 * Shows a list of MeasurementDetailsBean records in a RecyclerView, one row per record, each
 * inflated from each_mati_punarjivan_item. onBindViewHolder fills three labelled text lines and
 * colours a status view by the record's sync flag. Each ViewHolder sends taps on its edit and
 * delete icons to the ListActionListener given to the constructor. The adapter keeps the caller's
 * list itself, so the caller changes that list and then notifies the adapter to refresh the rows.
 */
package com.elsazo.modules.jal.vyavasthapan.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.model.MeasurementDetailsBean;
import com.elsazo.modules.matipunarjivitkarane.ListActionListener;
import com.elsazo.utils.Utils;

import java.util.ArrayList;

public class JalBachatAdapter extends RecyclerView.Adapter<JalBachatAdapter.ViewHolder> {

    private Context mContext;
    /**
     * The list is stored by reference, not copied. getItemCount and onBindViewHolder read it
     * directly, so the row count follows the caller's list once the adapter is notified.
     */
    private final ArrayList<MeasurementDetailsBean> mDataList;
    private ListActionListener listener;

    public JalBachatAdapter(Context _mContext, ArrayList<MeasurementDetailsBean> dataList,
                            ListActionListener _actionListener) {
        mContext = _mContext;
        mDataList = dataList;
        listener = _actionListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view;
        // attachToRoot is false because the RecyclerView adds the row itself. Passing the parent
        // still lets the row layout's layout_ parameters apply.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.each_mati_punarjivan_item
                , parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MeasurementDetailsBean detailsBean = mDataList.get(position);

        // Each line is a localised label, a colon and the value; for example, label "A" with value
        // "12" gives "A: 12". The third line is written to the view with id txt_season_names.
        holder.txtOwnerName.setText(String.format("%s: %s", mContext.getString(R.string.shetkari_nav)
                , detailsBean.getMEASUREMENT_SHETKARINAME()));
        holder.txtSurveyNumber.setText(String.format("%s: %s", mContext.getString(R.string.gat_sarve_no)
                , detailsBean.getMEASUREMENT_SRNO()));
        holder.txtTotalArea.setText(String.format("%s: %s", mContext.getString(R.string.total_jal_bachat_kshetra)
                , detailsBean.getMEASUREMENT_TOTAL_UNITS()));

        // An IS_SYNCH value equal to "false" in any letter case, such as "FALSE", turns the status
        // view red. Every other value turns it green.
        if (detailsBean.getIS_SYNCH().equalsIgnoreCase("false")) {
            holder.viewStatus.setBackgroundColor(mContext.getResources().getColor(R.color.red));
        } else {
            holder.viewStatus.setBackgroundColor(mContext.getResources().getColor(R.color.green));
        }
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }


    @Override
    public void onViewRecycled(@NonNull ViewHolder holder) {
        super.onViewRecycled(holder);
    }

    /**
     * The class is not static, so its click handlers can reach the adapter's listener field.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        final TextView txtOwnerName, txtSurveyNumber, txtTotalArea;
        final View viewStatus;
        final ImageView imgEdit, imgDelete;

        ViewHolder(View v) {
            super(v);

            txtOwnerName = v.findViewById(R.id.txt_owner_name);
            txtSurveyNumber = v.findViewById(R.id.txt_survey_number);
            txtTotalArea = v.findViewById(R.id.txt_season_names);
            viewStatus = v.findViewById(R.id.view_status);
            imgEdit = v.findViewById(R.id.img_edit);
            imgDelete = v.findViewById(R.id.img_delete);

            // Each tap first logs a named app event, then passes getAdapterPosition to the
            // listener. That position can be RecyclerView.NO_POSITION (-1) while the row is being
            // removed or the data has changed but not yet been laid out.
            imgEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.trackAppEvent(App.getInstance().getString(R.string.mati_punarjivit_adapter_edit_button));

                    listener.editClicked(getAdapterPosition());
                }
            });

            imgDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.trackAppEvent(App.getInstance().getString(R.string.mati_punarjivit_adapter_delete_button));

                    listener.deleteClicked(getAdapterPosition());
                }
            });
        }
    }
}
