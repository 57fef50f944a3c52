/*
 * Shows farming businesses as rows of the each_daily_transaction layout, with business type, start
 * date and a sync-status colour per row. Rows carry two buttons instead of edit and delete icons.
 * The submit button asks the listener to open the next screen for that row, and the summary button
 * asks it to open the summary screen. Both handlers are set once per ViewHolder and report the
 * row's current adapter position, which the listener maps back to its own list.
 */
package com.elsazo.modules.villagersIncome.farmingBusiness.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.modules.villagersIncome.ListActionListener;
import com.elsazo.modules.villagersIncome.farmingBusiness.models.FarmingBusiness;
import com.elsazo.utils.Utils;

import java.util.ArrayList;

public class FarmingBusinessListAdapter extends RecyclerView.Adapter<FarmingBusinessListAdapter.ViewHolder> {

  /**
   * Held by reference; the row count and contents follow this list, so changes need a notify call
   * from the caller.
   */
  private final ArrayList<FarmingBusiness> mData;
  private ListActionListener listener;

  public FarmingBusinessListAdapter(ArrayList<FarmingBusiness> mData, ListActionListener listener) {
    this.mData = mData;
    this.listener = listener;
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view =
        LayoutInflater.from(parent.getContext()).inflate(R.layout.each_daily_transaction, parent, false);
    return new ViewHolder(view);
  }

  @Override
  public void onViewRecycled(ViewHolder holder) {
    super.onViewRecycled(holder);
  }

  @Override
  public int getItemCount() {
    return mData.size();
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, int position) {
    FarmingBusiness business = mData.get(position);

    // Needs a non-null business type. A type equal to the localized other label is replaced by the
    // user-typed other type, so a generic other label never appears in the row.
    String businessType = business.getBusinessType().equals(App.getInstance().getString(R.string.other)) ? business.getOtherBusinessType() :business.getBusinessType() ;

    holder.txtBusinessName.setText(String.format("%s: %s", App.getInstance().getResources().getString(R.string.business_name_label), businessType));
    holder.txtBusinessStartDate.setText(String.format("%s: %s", App.getInstance().getResources().getString(R.string.business_start_date_label), Utils.changeDateInAppFormat(business.getBusinessStartDate())));


    // Only the text false, in any letter case, marks the row red; true, an empty string or any
    // other value gives green.
    if (business.getIsSync().equalsIgnoreCase("false")) {
      holder.viewStatus.setBackgroundColor(App.getInstance().getResources().getColor(R.color.red));
    } else {
      holder.viewStatus.setBackgroundColor(App.getInstance().getResources().getColor(R.color.green));
    }

  }

  public class ViewHolder extends RecyclerView.ViewHolder {
    final TextView txtBusinessName;
    final TextView txtBusinessStartDate;
    final View viewStatus;

    final LinearLayout btnTransactionsSummary;
    final LinearLayout btnSubmitTransactions;

    ViewHolder(View view) {
      super(view);

      // Handlers are attached once per holder and are not rebound in onBindViewHolder, so they
      // must look up the position when clicked.
      btnSubmitTransactions = (LinearLayout) view.findViewById(R.id.btn_submit_transactions);
      btnSubmitTransactions.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          int position = getAdapterPosition();
          // A NO_POSITION click, from a removed row or one awaiting layout, is ignored so the
          // listener never gets an invalid index.
          if (position != RecyclerView.NO_POSITION) {
            listener.openNextScreen(position);
          }
        }
      });

      // The layout's crop name and planting area views are reused to hold the business name and
      // start date.
      txtBusinessName = (TextView) view.findViewById(R.id.txt_crop_name);
      txtBusinessStartDate = (TextView) view.findViewById(R.id.txt_crop_planting_area);

      viewStatus = view.findViewById(R.id.view_status);

      btnTransactionsSummary = (LinearLayout) view.findViewById(R.id.btn_transactions_summary);
      // Forced visible on every holder, whatever the layout itself sets, so each business row
      // offers its summary.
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
