/*
 * Binds a list of seasonal crop records to RecyclerView rows that show the crop name, the planting
 * area and a sync-status bar. Rows are inflated from the daily-transaction layout. Each holder
 * wires its submit and summary buttons to the shared ListActionListener and passes the row's
 * current adapter position. The adapter reads the caller's list directly, so the caller owns it
 * and must notify the adapter after changing it.
 */
package com.elsazo.modules.villagersIncome.farming.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.modules.villagersIncome.ListActionListener;
import com.elsazo.modules.villagersIncome.farming.models.SeasonalCropInfoBean;

import java.util.ArrayList;

public class CropsListAdapter extends RecyclerView.Adapter<CropsListAdapter.ViewHolder> {

    private final ArrayList<SeasonalCropInfoBean> mData;

    private ListActionListener listener;

    /**
     * Keeps the given list reference without copying it, so positions sent to the listener index
     * into this same list.
     */
    public CropsListAdapter(ArrayList<SeasonalCropInfoBean> data, ListActionListener listener) {
        mData = data;
        this.listener = listener;
    }

    @Override
    public CropsListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.each_daily_transaction, parent, false);
        return new CropsListAdapter.ViewHolder(itemView);
    }

    @Override
    public void onViewRecycled(CropsListAdapter.ViewHolder holder) {
        super.onViewRecycled(holder);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public void onBindViewHolder(CropsListAdapter.ViewHolder holder, int position) {
        final SeasonalCropInfoBean bean = mData.get(position);
        // When the stored crop name equals the app's localized "other" label, the free-text crop
        // name is shown instead. The crop name must be non-null, because equals is called on it.
        String cropName = bean.getCropName().equals(App.getInstance().getString(R.string.other))
                ? bean.getOtherCropName() : bean.getCropName();

        holder.txtCropName.setText(String.format("%s: %s", App.getInstance().getResources().getString(R.string.crops_name), cropName));
        holder.txtCropPlantingArea.setText(String.format("%s: %s", App.getInstance().getResources().getString(R.string.crop_planting_area), bean.getCultivationArea()));

        // Only the text "false", in any letter case, marks a row unsynced (red); any other value,
        // such as "true", paints it green. A null flag would throw here.
        if (bean.getIsSync().equalsIgnoreCase("false")) {
            holder.viewStatus.setBackgroundColor(App.getInstance().getResources().getColor(R.color.red));
        } else {
            holder.viewStatus.setBackgroundColor(App.getInstance().getResources().getColor(R.color.green));
        }
    }

    /**
     * Holders are inner instances so that their click handlers can reach the adapter's listener
     * field.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        final TextView txtCropName, txtCropPlantingArea;
        final View viewStatus;
        final LinearLayout btnSubmitTransactions, btnTransactionsSummary;

        ViewHolder(View itemView) {
            super(itemView);

            btnSubmitTransactions = itemView.findViewById(R.id.btn_submit_transactions);
            btnSubmitTransactions.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition returns NO_POSITION while a row is being removed or
                    // before layout settles, and this check keeps -1 from reaching the listener.
                    int position = getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        listener.openNextScreen(position);
                    }
                }
            });

            txtCropName = itemView.findViewById(R.id.txt_crop_name);
            txtCropPlantingArea = itemView.findViewById(R.id.txt_crop_planting_area);
            viewStatus = itemView.findViewById(R.id.view_status);

            btnTransactionsSummary = itemView.findViewById(R.id.btn_transactions_summary);
            // The summary button is forced visible for every row this adapter creates.
            btnTransactionsSummary.setVisibility(View.VISIBLE);

            btnTransactionsSummary.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        listener.openSummaryScreen(position);
                    }
                }
            });


        }
    }

}
