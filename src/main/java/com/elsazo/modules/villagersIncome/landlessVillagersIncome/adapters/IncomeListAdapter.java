/*
 * Shows a list of IncomeBean rows in a RecyclerView. The inputType string, fixed for the adapter's
 * life, decides which total each row shows and which controls are visible. Clicks on edit, delete
 * and the details area are passed to the ListActionListener along with the row's current adapter
 * position. A colour strip shows each row's sync status.
 */
package com.elsazo.modules.villagersIncome.landlessVillagersIncome.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.modules.villagersIncome.ListActionListener;
import com.elsazo.modules.villagersIncome.landlessVillagersIncome.models.IncomeBean;

import java.util.ArrayList;

public class IncomeListAdapter extends RecyclerView.Adapter<IncomeListAdapter.ViewHolder> {

    /**
     * Kept as passed rather than copied, so item count and binding always read the caller's
     * current list.
     */
    private final ArrayList<IncomeBean> mData;
    private ListActionListener listener;
    /**
     * Compared against "membership_entry_list", "livelihood_entry_list" and
     * "livelihood_new_entry"; other values leave the layout's default visibilities.
     */
    private String inputType;

    public IncomeListAdapter(ArrayList<IncomeBean> mData, String inputType, ListActionListener listener) {
        this.mData = mData;
        this.inputType = inputType;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.each_villagers_income_item, parent, false);
        return new ViewHolder(v);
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
        IncomeBean item = mData.get(position);
        holder.txtGroupName.setText(String.format("%s: %s", App.getInstance().getString(R.string.self_group_name), item.getGroupName()));

        // Those two types show the family-member total; any other type, such as
        // "livelihood_entry_list", shows the total number of women.
        if (inputType.equals("membership_entry_list") || inputType.equals("livelihood_new_entry"))
            holder.txtTotalFamilies.setText(String.format("%s: %s", App.getInstance().getString(R.string.total_number_family_member_mr), item.getTotalFamilies()));
        else
            holder.txtTotalFamilies.setText(String.format("%s: %s", App.getInstance().getString(R.string.enabled_livelihoods_female_total_number), item.getTotalNumberOfWomen()));

        // Only a value equal to "false", ignoring case, gives red. "server", "true" or any other
        // value gives green.
        if (item.getIsSync().equalsIgnoreCase("false"))
            holder.viewStatus.setBackgroundColor(App.getInstance().getResources().getColor(R.color.red));
        else
            holder.viewStatus.setBackgroundColor(App.getInstance().getResources().getColor(R.color.green));
    }


    /**
     * An inner class, so it reads the adapter's inputType and listener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        final TextView txtGroupName, txtTotalFamilies;
        final ImageView imgEdit, imgDelete;
        final View viewStatus, viewDivider;
        final LinearLayout llDetails;

        ViewHolder(View view) {
            super(view);

            txtGroupName = view.findViewById(R.id.txt_owner_name);
            txtTotalFamilies = view.findViewById(R.id.txt_total_number);
            viewStatus = view.findViewById(R.id.view_status);
            viewDivider = view.findViewById(R.id.list_item_divider);
            imgEdit = view.findViewById(R.id.img_edit);
            imgDelete = view.findViewById(R.id.img_delete);
            llDetails = view.findViewById(R.id.btn_submit_details);

            // Set once per holder rather than in onBindViewHolder, because inputType never changes
            // after construction. The new-entry list keeps the divider and details area visible
            // but hides edit and delete.
            if (inputType.equals("membership_entry_list") || inputType.equals("livelihood_entry_list")) {
                viewDivider.setVisibility(View.GONE);
                llDetails.setVisibility(View.GONE);

            } else if (inputType.equals("livelihood_new_entry")) {
                viewDivider.setVisibility(View.VISIBLE);
                llDetails.setVisibility(View.VISIBLE);
                imgEdit.setVisibility(View.GONE);
                imgDelete.setVisibility(View.GONE);
            }

            imgEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, so it follows later inserts and
                    // removals. A click while it is RecyclerView.NO_POSITION (-1), as while the
                    // item is being removed, is ignored.
                    int position = getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        listener.editClicked(position, inputType);
                    }
                }
            });

            // Same click-time position rule as edit; the listener also receives inputType so it
            // can tell which list the click came from.
            imgDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        listener.deleteClicked(position, inputType);
                    }
                }
            });

            // Unlike edit and delete, this passes only the position to openNextScreen.
            llDetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        listener.openNextScreen(position);
                    }
                }
            });
        }
    }
}
