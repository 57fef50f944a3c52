/*
 * Binds seasonal crop records to the shared four-line row, showing crop name, irrigation methods
 * and cultivation area, plus a sync-status bar. The irrigation text is stored semicolon-separated
 * and is reformatted as a comma list during binding. Edit and delete taps go to the
 * ListActionListener from the matipunarjivitkarane package, whose callbacks here take only the
 * position. The data list is used as given, without copying.
 */
package com.elsazo.modules.villagersIncome.farming.adapters;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.modules.matipunarjivitkarane.ListActionListener;
import com.elsazo.modules.villagersIncome.farming.models.SeasonalCropInfoBean;

import java.util.ArrayList;

public class SeasonalCropsInfoAdapter extends RecyclerView.Adapter<SeasonalCropsInfoAdapter.ViewHolder> {
    private final ArrayList<SeasonalCropInfoBean> mDataList;

    private ListActionListener listener;

    public SeasonalCropsInfoAdapter(ArrayList<SeasonalCropInfoBean> dataList, ListActionListener listener) {
        mDataList = dataList;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.each_mati_punarjivan_item, parent, false);
        return new SeasonalCropsInfoAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(SeasonalCropsInfoAdapter.ViewHolder holder, int position) {
        final SeasonalCropInfoBean bean = mDataList.get(position);

        // The free-text crop name replaces the stored one when the stored one equals the localized
        // "other" label.
        String cropName = bean.getCropName().equals(App.getInstance().getString(R.string.other))
                ? bean.getOtherCropName() : bean.getCropName();

        holder.txtCropName.setText(String.format("%s: %s", App.getInstance().getString(R.string.crops_name), cropName));

        String irrigationMethod;

        // Missing or empty irrigation data falls back to the localized not-available text.
        if (TextUtils.isEmpty(bean.getIrrigationMethod())) {
            irrigationMethod = App.getInstance().getString(R.string.not_available);
        } else {
            // Semicolons become comma-space and outer whitespace is trimmed. For example,
            // "Drip;Sprinkler;" becomes "Drip, Sprinkler, " and then "Drip, Sprinkler,".
            irrigationMethod = bean.getIrrigationMethod().replace(";", ", ").trim();
        }

        // Drops one trailing comma left by a final semicolon, so the example ends as "Drip,
        // Sprinkler". The string must be non-empty here, because charAt reads its last character.
        irrigationMethod = irrigationMethod.charAt(irrigationMethod.length() - 1) == ','
                ? irrigationMethod.substring(0, (irrigationMethod.length() - 1)) : irrigationMethod;

        //irrigation type
        holder.txtIrrigationMethod.setText(String.format("%s: %s",
                App.getInstance().getString(R.string.irrigation_type), irrigationMethod));


        holder.txtCultivationArea.setText(String.format("%s: %s",
                App.getInstance().getString(R.string.crop_planting_area), bean.getCultivationArea()));


        // Only "false", in any letter case, shows red for an unsynced row; every other value shows
        // green.
        if (bean.getIsSync().equalsIgnoreCase("false")) {
            holder.viewStatus.setBackgroundColor(App.getInstance().getResources().getColor(R.color.red));
        } else {
            holder.viewStatus.setBackgroundColor(App.getInstance().getResources().getColor(R.color.green));
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        final TextView txtCropName;
        final TextView txtIrrigationMethod;
        final TextView txtCultivationArea;
        final View viewStatus;
        final ImageView imgEdit, imgDelete;

        ViewHolder(View itemView) {
            super(itemView);
            // The layout ids carry other content: the owner-name line holds the crop,
            // survey-number the irrigation methods, and season-names the cultivation area.
            txtCropName = itemView.findViewById(R.id.txt_owner_name);
            txtIrrigationMethod = itemView.findViewById(R.id.txt_survey_number);
            txtCultivationArea = itemView.findViewById(R.id.txt_season_names);
            viewStatus = itemView.findViewById(R.id.view_status);
            imgEdit = itemView.findViewById(R.id.img_edit);
            imgDelete = itemView.findViewById(R.id.img_delete);

            imgEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Rows without a current adapter position (NO_POSITION) are ignored, so no
                    // stale index reaches the listener.
                    int position = getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        // Only the position is reported, with no expense type as in the other
                        // adapters.
                        listener.editClicked(position);
                    }
                }
            });

            imgDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        listener.deleteClicked(position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * Adds nothing to the base recycle step, since holders keep no per-row state to release.
     */
    @Override
    public void onViewRecycled(SeasonalCropsInfoAdapter.ViewHolder holder) {
        super.onViewRecycled(holder);
    }
}
