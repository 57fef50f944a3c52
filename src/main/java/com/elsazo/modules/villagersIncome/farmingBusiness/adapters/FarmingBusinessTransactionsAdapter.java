/*
 * Lists the transactions of one kind for a farming business, using the each_mati_punarjivan_item
 * layout. The kind is fixed per adapter by the expenseType string given to the constructor. That
 * string picks which fields of each FarmingBusiness entry fill the row's three text lines. A red
 * or green bar shows whether the entry is synced. Edit and delete clicks go to the shared listener
 * with the row position and the same expenseType, so one listener can serve all kinds of list.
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

public class FarmingBusinessTransactionsAdapter extends RecyclerView.Adapter<FarmingBusinessTransactionsAdapter.ViewHolder> {

  private final ArrayList<FarmingBusiness> mData;
  private ListActionListener listener;
  /**
   * Compared case-insensitively against three fixed Marathi literals and "income"; it must be
   * non-null, since equalsIgnoreCase is called on it in every bind.
   */
  private String expenseType;

  public FarmingBusinessTransactionsAdapter(ArrayList<FarmingBusiness> mData, ListActionListener listener, String expenseType) {
    this.mData = mData;
    this.listener = listener;
    this.expenseType = expenseType;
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
    // If expenseType matches none of the four branches, the three text lines are not set and keep
    // whatever a recycled holder last showed or the layout's defaults.
    FarmingBusiness business = mData.get(position);

    // Row contents depend on the transaction type: wages, inputs, tools or income
    if (expenseType.equalsIgnoreCase("मजुरी")) {

      // When wage labour is selected, the row shows a work type, a working-day count formatted
      // through the duration resource, and the total cost. Otherwise it is treated as permanent
      // labour: the same count is shown as months, and the total comes from outside family wages.
      if (business.isWageLaborSelected()) {
        String workType = business.getWorkType().equals(App.getInstance().getString(R.string.other)) ? business.getOtherWorkType() : business.getWorkType();
        holder.txtWorkType.setText(String.format("%s: %s", App.getInstance().getString(R.string.work_type_label), workType));

        // The int day count is turned into text by concatenation before it fills the duration
        // resource; e.g. 12 days is passed as "12".
        holder.txtDuration.setText(String.format("%s: %s", App.getInstance().getString(R.string.time_period), String.format(App.getInstance().getString(R.string.duration), "" + business.getWorkingDays())));
        holder.txtTotalAmount.setText(String.format("%s: %s", App.getInstance().getString(R.string.total_amount_rs), business.getTotalCost()));
      } else {
        holder.txtWorkType.setText(String.format("%s: %s", App.getInstance().getString(R.string.type_of_wages), App.getInstance().getString(R.string.permanent_type_labor)));
        holder.txtDuration.setText(String.format("%s: %s", App.getInstance().getString(R.string.time_period), business.getWorkingDays() + " " + App.getInstance().getString(R.string.months)));
        holder.txtTotalAmount.setText(String.format("%s: %s", App.getInstance().getString(R.string.total_wages), business.getOutsideFamilyWages()));
      }

    } else if (expenseType.equalsIgnoreCase("निविष्ठा")) {

      // A purchased item equal to the localized other label is replaced by the user-typed item.
      // The second line shows the purchase date, not a duration.
      String purchaseMatter = business.getInputPurchaseMatter().equals(App.getInstance().getString(R.string.other)) ? business.getOtherInputPurchaseMatter() : business.getInputPurchaseMatter();

      holder.txtWorkType.setText(String.format("%s: %s", App.getInstance().getString(R.string.purchased_thing_title), purchaseMatter));
      holder.txtDuration.setText(String.format("%s: %s", App.getInstance().getString(R.string.date_of_purchase), Utils.changeDateInAppFormat(business.getPurchaseDate())));
      holder.txtTotalAmount.setText(String.format("%s: %s", App.getInstance().getString(R.string.total_price), business.getTotalCost()));

    } else if (expenseType.equalsIgnoreCase("अवजारे")) {
      // Tools reuse the working-day field for their duration line, formatted the same way as wage
      // labour.
      String toolType = business.getToolType().equals(App.getInstance().getString(R.string.other)) ? business.getOtherToolType() : business.getToolType();

      holder.txtWorkType.setText(String.format("%s: %s", App.getInstance().getString(R.string.tools), toolType));

      String duration = String.format(App.getInstance().getString(R.string.duration), "" + business.getWorkingDays());

      holder.txtDuration.setText(String.format("%s: %s", App.getInstance().getString(R.string.time_period), duration));
      holder.txtTotalAmount.setText(String.format("%s: %s", App.getInstance().getString(R.string.total_price), business.getTotalCost()));

    } else if (expenseType.equalsIgnoreCase("income")) {

      // For income, the second line shows the number of goods sold instead of a time period, and
      // the goods type falls back to the other text when it equals the other label.
      String goodsType = business.getGoodsType().equals(App.getInstance().getString(R.string.other)) ? business.getOtherGoodsType() : business.getGoodsType();

      holder.txtWorkType.setText(String.format("%s: %s", App.getInstance().getString(R.string.sell_material_type), goodsType));

      holder.txtDuration.setText(String.format("%s: %s", App.getInstance().getString(R.string.goods_sold), business.getNumber()));
      holder.txtTotalAmount.setText(String.format("%s: %s", App.getInstance().getString(R.string.total_amount_rs), business.getTotalCost()));
    }

    // Any sync value other than false, ignoring case, counts as synced and shows green.
    if (business.getIsSync().equalsIgnoreCase("false")) {
      holder.viewStatus.setBackgroundColor(App.getInstance().getResources().getColor(R.color.red));
    } else {
      holder.viewStatus.setBackgroundColor(App.getInstance().getResources().getColor(R.color.green));
    }

  }

  public class ViewHolder extends RecyclerView.ViewHolder {
    final TextView txtWorkType;
    final TextView txtDuration;
    final TextView txtTotalAmount;
    final View viewStatus;

    final ImageView imgEdit;
    final ImageView imgDelete;

    ViewHolder(View view) {
      super(view);

      // The three text views are filled with different fields depending on expenseType, so their
      // names describe the wage case only. The first line is enlarged to set it apart.
      txtWorkType = (TextView) view.findViewById(R.id.txt_owner_name);
      txtWorkType.setTextSize(16);
      txtDuration = (TextView) view.findViewById(R.id.txt_survey_number);

      txtTotalAmount = (TextView) view.findViewById(R.id.txt_season_names);
      viewStatus = view.findViewById(R.id.view_status);

      imgEdit = (ImageView) view.findViewById(R.id.img_edit);
      imgDelete = (ImageView) view.findViewById(R.id.img_delete);

      imgEdit.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          int position = getAdapterPosition();
          if (position != RecyclerView.NO_POSITION) {
            // expenseType is passed along so the listener knows which transaction list the
            // position belongs to.
            listener.editClicked(position, expenseType);
          }
        }
      });

      imgDelete.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          // Read when clicked, because the holder may have moved since binding; NO_POSITION clicks
          // are ignored.
          int position = getAdapterPosition();
          if (position != RecyclerView.NO_POSITION) {
            listener.deleteClicked(position, expenseType);
          }
        }
      });

    }
  }
}
