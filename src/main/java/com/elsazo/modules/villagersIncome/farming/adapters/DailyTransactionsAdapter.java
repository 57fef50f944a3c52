/*
 * Binds farming wage, material, tool, income and yearly-expense records to a shared four-line row,
 * and the expenseType string fixed at construction chooses what each line shows. onBindViewHolder
 * picks one branch by comparing that string case-insensitively with "मजुरी", "साहित्य", "अवजारे",
 * "income" and "yearly_expense", then paints the sync-status bar. Each holder's edit and delete
 * icons report the row position together with that same expenseType. The data list is the caller's
 * own and is read without copying.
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
import com.elsazo.modules.villagersIncome.ListActionListener;
import com.elsazo.modules.villagersIncome.farming.models.WagesBean;
import com.elsazo.utils.Utils;

import java.util.ArrayList;

public class DailyTransactionsAdapter extends RecyclerView.Adapter<DailyTransactionsAdapter.ViewHolder> {

    private final ArrayList<WagesBean> mData;

    private ListActionListener listener;
    /**
     * Selects the bind branch and is echoed back to the listener. It must be non-null, because
     * equalsIgnoreCase is called on it. A value that matches no branch leaves the text lines as
     * inflated and sets only the status colour.
     */
    private String expenseType;

    public DailyTransactionsAdapter(ArrayList<WagesBean> data, ListActionListener listener,
                                    String expenseType) {
        mData = data;
        this.listener = listener;
        this.expenseType = expenseType;
    }

    @Override
    public DailyTransactionsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.each_mati_punarjivan_item, parent, false);
        return new DailyTransactionsAdapter.ViewHolder(itemView);
    }

    @Override
    public void onViewRecycled(DailyTransactionsAdapter.ViewHolder holder) {
        super.onViewRecycled(holder);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public void onBindViewHolder(DailyTransactionsAdapter.ViewHolder holder, int position) {
        final WagesBean bean = mData.get(position);

        // Daily-wage rows show working days and both the family and the outside-family labour
        // totals. Other wage rows show the wage-type label and only the outside-family total.
        if (expenseType.equalsIgnoreCase("मजुरी")) {
            String workName = bean.getWorkType().equals(App.getInstance().getString(R.string.other))
                    ? bean.getOtherWorkType() : bean.getWorkType();

            holder.txtWorkType.setText(String.format("%s: %s", App.getInstance().getString(R.string.work_type_label), workName));

            if (bean.isDailyWage()) {
                // The working-day count is turned into text and substituted into the localized
                // duration template.
                String duration = String.format(App.getInstance().getString(R.string.duration), "" + bean.getWorkingDays());

                holder.txtDuration.setText(String.format("%s: %s", App.getInstance().getString(R.string.time_period), duration));

                holder.txtFamilyAmount.setText(String.format("%s: %s",
                        App.getInstance().getString(R.string.family_total_expenses), bean.getTotalLaborCostsFamily()));

                // Made visible again because the non-daily branch hides this line and holders are
                // reused across rows.
                holder.txtOutsideFamilyAmount.setVisibility(View.VISIBLE);
                holder.txtOutsideFamilyAmount.setText(String.format("%s: %s",
                        App.getInstance().getString(R.string.outside_family_total_expenses), bean.getTotalLaborCostsOutsideFamily()));
            } else {
                holder.txtDuration.setText(String.format("%s: %s", App.getInstance().getString(R.string.type_of_wages),
                        App.getInstance().getString(R.string.gutte_method)));

                // For non-daily wages, the outside-family cost goes on the family-amount line
                // under the total-expense label.
                holder.txtFamilyAmount.setText(String.format("%s: %s",
                        App.getInstance().getString(R.string.total_expense_rs_mr), bean.getTotalLaborCostsOutsideFamily()));
                // a recycled row may still show the daily-wage outside-family amount
                holder.txtOutsideFamilyAmount.setVisibility(View.GONE);
            }
        } else if (expenseType.equalsIgnoreCase("साहित्य")) {

            // Material rows show the item (the free text when it is "other"), the purchase date
            // converted by Utils.changeDateInAppFormat, and the total cost.
            String inputPurchaseMatter = bean.getInputPurchaseMatter().equals(App.getInstance().getString(R.string.other))
                    ? bean.getOtherInputPurchaseMatter() : bean.getInputPurchaseMatter();

            holder.txtWorkType.setText(String.format("%s: %s", App.getInstance().getString(R.string.purchased_title), inputPurchaseMatter));

            String date = Utils.changeDateInAppFormat(bean.getPurchaseDate());
            holder.txtDuration.setText(String.format("%s: %s", App.getInstance().getString(R.string.date_of_purchase), date));

            holder.txtFamilyAmount.setText(String.format("%s: %s", App.getInstance().getString(R.string.total_price), bean.getTotalCost()));

        } else if (expenseType.equalsIgnoreCase("अवजारे")) {

            // Tool rows reuse the working-days field as the rental duration.
            String toolType = bean.getToolType().equals(App.getInstance().getString(R.string.other))
                    ? bean.getOtherToolType() : bean.getToolType();

            holder.txtWorkType.setText(String.format("%s: %s", App.getInstance().getString(R.string.rented_weapons), toolType));

            String duration = String.format(App.getInstance().getString(R.string.duration), "" + bean.getWorkingDays());

            holder.txtDuration.setText(String.format("%s: %s", App.getInstance().getString(R.string.time_period), duration));

            holder.txtFamilyAmount.setText(String.format("%s: %s", App.getInstance().getString(R.string.total_price),
                    bean.getTotalCost()));

        } else if (expenseType.equalsIgnoreCase("income")) {

            String type = bean.getName();

            holder.txtWorkType.setText(String.format("%s: %s", App.getInstance().getString(R.string.commodity_label), type));

            // The unit stays empty when none is stored, or when it is "other" with no free-text
            // unit. For example, goodsSold 12 with unit "kg" shows "12 kg", and with no unit it
            // shows "12 " with a trailing space.
            String unit = "";
            if (!TextUtils.isEmpty(bean.getUnit())) {
                if (bean.getUnit().equals(App.getInstance().getString(R.string.other))) {
                    if (!TextUtils.isEmpty(bean.getOtherUnit())) {
                        unit = bean.getOtherUnit();
                    }
                } else {
                    unit = bean.getUnit();
                }
            }

            holder.txtDuration.setText(String.format("%s: %s", App.getInstance().getString(R.string.goods_sold),
                    bean.getGoodsSold() + " " + unit));

            holder.txtFamilyAmount.setText(String.format("%s: %s", App.getInstance().getString(R.string.total_price), bean.getTotalCost()));
        } else if (expenseType.equalsIgnoreCase("yearly_expense")) {

            // This local shadows the expenseType field, so inside this branch the name means the
            // displayed label, and the value sent to the listener is unchanged. It stays empty
            // when no type is stored.
            String expenseType = "";
            if (!TextUtils.isEmpty(bean.getExpenseType())) {
                if (bean.getExpenseType().equals(App.getInstance().getString(R.string.other))) {
                    expenseType = bean.getOtherExpenseType();
                } else {
                    expenseType = bean.getExpenseType();
                }
            }

            holder.txtWorkType.setText(String.format("%s: %s", App.getInstance().getString(R.string.expense_type), expenseType));

            holder.txtFamilyAmount.setText(String.format("%s: %s", App.getInstance().getString(R.string.total_expense_rs_mr), bean.getTotalCost()));
            // Yearly-expense rows have no duration line, so it is hidden.
            holder.txtDuration.setVisibility(View.GONE);
        }


        // Runs after whichever branch was taken: rows whose flag is "false" in any case are red,
        // and every other flag is green.
        if (bean.getIsSync().equalsIgnoreCase("false")) {
            holder.viewStatus.setBackgroundColor(App.getInstance().getResources().getColor(R.color.red));
        } else {
            holder.viewStatus.setBackgroundColor(App.getInstance().getResources().getColor(R.color.green));
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        final TextView txtWorkType, txtDuration, txtFamilyAmount;
        final TextView txtOutsideFamilyAmount;
        final View viewStatus;
        final ImageView imgEdit, imgDelete;

        ViewHolder(View itemView) {
            super(itemView);
            // The row layout's ids carry other content here: the owner-name line holds the work
            // type, survey-number the duration, season-names the amount, and txt_other the
            // outside-family amount.
            txtWorkType = itemView.findViewById(R.id.txt_owner_name);
            // setTextSize(float) takes scaled pixels, so this line renders at 16sp.
            txtWorkType.setTextSize(16F);
            txtDuration = itemView.findViewById(R.id.txt_survey_number);
            txtFamilyAmount = itemView.findViewById(R.id.txt_season_names);
            txtOutsideFamilyAmount = itemView.findViewById(R.id.txt_other);
            viewStatus = itemView.findViewById(R.id.view_status);
            imgEdit = itemView.findViewById(R.id.img_edit);
            imgDelete = itemView.findViewById(R.id.img_delete);

            imgEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Taps on rows with no current position (NO_POSITION) are dropped rather than
                    // sent as -1.
                    int position = getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        // Passes the adapter-wide expenseType, so every row of one adapter reports
                        // the same type.
                        listener.editClicked(position, expenseType);
                    }
                }
            });

            imgDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        listener.deleteClicked(position, expenseType);
                    }
                }
            });
        }
    }

}
