/*
 * Shows farming businesses as rows of the each_mati_punarjivan_item layout, one row per entry of
 * the list given to the constructor. onBindViewHolder reads the entry at the row's position and
 * shows its business type and formatted start date. It also colours a status bar by sync state.
 * Each ViewHolder wires its edit and delete icons once, at creation, to the shared listener and
 * reports the row's current position, so the listener can find the same entry in its own list.
 */
package com.elsazo.modules.villagersIncome.farmingBusiness.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.modules.villagersIncome.ListActionListener;
import com.elsazo.modules.villagersIncome.farmingBusiness.models.FarmingBusiness;
import com.elsazo.utils.Utils;

import java.util.ArrayList;

public class FarmingBusinessAdapter extends RecyclerView.Adapter<FarmingBusinessAdapter.ViewHolder> {

  /**
   * Held by reference, not copied, so the caller's list is what rows are built from; the caller
   * must notify the adapter after changing it.
   */
  private final ArrayList<FarmingBusiness> mData;
  private ListActionListener listener;

  public FarmingBusinessAdapter(ArrayList<FarmingBusiness> mData, ListActionListener listener) {
    this.mData = mData;
    this.listener = listener;
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view =
        LayoutInflater.from(parent.getContext()).inflate(R.layout.each_mati_punarjivan_item, parent, false);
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
    // The business type must be non-null, since equals is called on it. When it equals the
    // localized other label, the user-typed other type is shown instead; e.g. type equal to that
    // label with other type "Dairy" shows "Dairy".
    String businessType = business.getBusinessType().equals(App.getInstance().getString(R.string.other)) ? business.getOtherBusinessType() :business.getBusinessType() ;

    holder.txtBusinessName.setText(String.format("%s: %s", App.getInstance().getString(R.string.business_name_label), businessType));
    holder.txtBusinessStartDate.setText(String.format("%s: %s", App.getInstance().getString(R.string.business_start_date_label), Utils.changeDateInAppFormat(business.getBusinessStartDate())));

    // Unsynced records are marked red, synced ones green
    if (business.getIsSync().equalsIgnoreCase("false")) {
      holder.viewStatus.setBackgroundColor(App.getInstance().getResources().getColor(R.color.red));
    } else {
      // Reached for any sync value other than false in any letter case, so an empty flag also
      // shows green.
      holder.viewStatus.setBackgroundColor(App.getInstance().getResources().getColor(R.color.green));
    }

  }

  public class ViewHolder extends RecyclerView.ViewHolder {
    final TextView txtBusinessName;
    final TextView txtSpace;
    final TextView txtBusinessStartDate;
    final View viewStatus;

    final ImageView imgEdit;
    final ImageView imgDelete;

    ViewHolder(View view) {
      super(view);

      txtBusinessName = (TextView) view.findViewById(R.id.txt_owner_name);

      txtSpace = (TextView) view.findViewById(R.id.txt_survey_number);
      // Rows here show only name and start date, so the layout's second text line is hidden.
      txtSpace.setVisibility(View.GONE);

      txtBusinessStartDate = (TextView) view.findViewById(R.id.txt_season_names);
      viewStatus = view.findViewById(R.id.view_status);

      imgEdit = (ImageView) view.findViewById(R.id.img_edit);
      imgDelete = (ImageView) view.findViewById(R.id.img_delete);

      imgEdit.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          // The position is read at click time, not at bind time, so it stays correct after
          // inserts or removals; NO_POSITION means the item is gone or a change awaits layout, and
          // the click is dropped.
          int position = getAdapterPosition();
          if (position != RecyclerView.NO_POSITION) {
            // No transaction type applies to this list, so an empty string is passed.
            listener.editClicked(position, "");
          }
        }
      });

      imgDelete.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          int position = getAdapterPosition();
          if (position != RecyclerView.NO_POSITION) {
            listener.deleteClicked(position, "");
          }
        }
      });

    }
  }
}
