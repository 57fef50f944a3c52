/*
 * Binds each MatiPunarjivanBean to a row that shows its 1-based entry number and its
 * v_totalEntries count, with edit and delete icons. The list is the caller's own ArrayList, held
 * by reference, so the owning activity changes it and then calls notifyDataSetChanged. Icon taps
 * go to the ListActionListener along with the holder's current adapter position, and the listener
 * decides what to do with them.
 */
package com.elsazo.modules.matipunarjivitkarane.adapters;

import android.content.Context;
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
import com.elsazo.modules.matipunarjivitkarane.models.MatiPunarjivanBean;
import com.elsazo.modules.matipunarjivitkarane.models.SeasonBean;
import com.elsazo.utils.Utils;

import java.util.ArrayList;

public class MatiPunarjivanAdapter extends RecyclerView.Adapter<MatiPunarjivanAdapter.ViewHolder> {


    private ListActionListener listener;
    private final ArrayList<MatiPunarjivanBean> mDataList;
    private Context mContext;
    /**
     * Season availability flags, read only by getSeasonNames.
     */
    private SeasonBean seasonBean;

    public class ViewHolder extends RecyclerView.ViewHolder {
        final TextView txtOwnerName;
        final TextView txtSurveyNumber;
        final ImageView imgEdit;
        final ImageView imgDelete;

        ViewHolder(View convertView) {
            super(convertView);
            txtOwnerName = (TextView) convertView.findViewById(R.id.txt_owner_name);
            txtSurveyNumber = (TextView) convertView.findViewById(R.id.txt_survey_number);
            imgEdit = (ImageView) convertView.findViewById(R.id.img_edit);
            imgDelete = (ImageView) convertView.findViewById(R.id.img_delete);

            // Listeners are set once per holder, not on each bind. They read getAdapterPosition at
            // tap time, so a recycled holder reports the row it shows now.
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

    public MatiPunarjivanAdapter(Context mContext, ArrayList<MatiPunarjivanBean> mDataList, SeasonBean seasonBean, ListActionListener listener) {
        this.mContext = mContext;
        this.mDataList = mDataList;
        this.seasonBean = seasonBean;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View convertView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.each_mati_punarjivan_item, viewGroup, false);
        return new ViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        MatiPunarjivanBean data = mDataList.get(position);
        // The label number is position + 1, so the first row (position 0) reads "<entry>: 1". It
        // follows list order rather than any stored ID, so the numbers shift after a delete.
        holder.txtOwnerName.setText(String.format("%s: %s", mContext.getString(R.string.entry), position + 1));
        // Shows v_totalEntries as stored text. String.format prints a null value as "null".
        holder.txtSurveyNumber.setText(String.format("%s: %s", mContext.getString(R.string.total_count), data.getV_totalEntries()));
    }

    /**
     * Collects the label of each season whose flag in seasonBean is set and whose count parses to
     * more than zero. It pairs v_ with varshik_season, r_ with rabbi_crop and u_ with unhali_crop.
     */
    private String getSeasonNames(MatiPunarjivanBean data) {
        StringBuilder names = new StringBuilder();
        ArrayList<String> seasons = new ArrayList<>();
        // TextUtils.isEmpty screens out null and "" before parseInt. Any other non-numeric text
        // still makes parseInt throw NumberFormatException.
        if (seasonBean.isBarmahiPikeAvailable() && !TextUtils.isEmpty(data.getV_totalEntries()) && Integer.parseInt(data.getV_totalEntries()) > 0) {
            seasons.add(mContext.getString(R.string.varshik_season));
        }
        if (seasonBean.isRabbiPikeAvailable() && !TextUtils.isEmpty(data.getR_totalEntries()) && Integer.parseInt(data.getR_totalEntries()) > 0) {
            seasons.add(mContext.getString(R.string.rabbi_crop));
        }
        if (seasonBean.isUnhaliPikeAvailable() && !TextUtils.isEmpty(data.getU_totalEntries()) && Integer.parseInt(data.getU_totalEntries()) > 0) {
            seasons.add(mContext.getString(R.string.unhali_crop));
        }

        // Every name gets ", " after it, including the last. Rabbi and unhali present gives
        // "<rabbi>, <unhali>, ", and no seasons gives an empty string.
        for (String season : seasons) {
            names.append(season).append(", ");
        }
        return names.toString();
    }


    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public void onViewRecycled(ViewHolder holder) {
        super.onViewRecycled(holder);
    }
}
