/*
 * Binds a list of group-farming records to rows of an item layout it shares with another list,
 * showing each group's name, its account-holder count and a colour bar for sync status. The list
 * is held by reference, so changes the owning screen makes to it appear once that screen notifies
 * the adapter. Edit and delete taps go to a ListActionListener along with the row's current
 * adapter position.
 */
package com.elsazo.modules.villagersIncome.groupFarming.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.modules.villagersIncome.ListActionListener;
import com.elsazo.modules.villagersIncome.groupFarming.models.GroupFarmingBean;

import java.util.ArrayList;

public class GroupFarmingAdapter extends RecyclerView.Adapter<GroupFarmingAdapter.ViewHolder> {

    /**
     * This is the same list object the caller passed in. The adapter only reads it and never
     * copies it.
     */
    private final ArrayList<GroupFarmingBean> mData;

    private ListActionListener listener;

    public GroupFarmingAdapter(ArrayList<GroupFarmingBean> data, ListActionListener listener) {
        mData = data;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row layout is borrowed. Its owner-name view shows the group name, its season-names
        // view shows the account-holder count, and its survey-number view is hidden.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.each_mati_punarjivan_item, parent, false);
        return new GroupFarmingAdapter.ViewHolder(itemView);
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
    public void onBindViewHolder(final ViewHolder holder, int position) {
        GroupFarmingBean bean = mData.get(position);

        // The label comes from string resources and the value from the bean, joined as "label:
        // value".
        holder.txtGroupName.setText(String.format("%s: %s", App.getInstance().getString(R.string.group_farming_name), bean.getGroupName()));

        holder.txtAcctHolderCount.setText(String.format("%s: %s", App.getInstance().getString(R.string.group_farming_account_holders), bean.getAccountHolders()));

        // A sync flag equal to "false", in any letter case, gives a red bar; any other value gives
        // green. The entry form saves every record with "false", so new and edited rows show red.
        if (bean.getIsSync().equalsIgnoreCase("false")) {
            holder.viewStatus.setBackgroundColor(App.getInstance().getResources().getColor(R.color.red));
        } else {
            holder.viewStatus.setBackgroundColor(App.getInstance().getResources().getColor(R.color.green));
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        final TextView txtGroupName;
        final TextView txtSpace;
        final TextView txtAcctHolderCount;
        final View viewStatus;
        final ImageView imgEdit;
        final ImageView imgDelete;

        ViewHolder(View itemView) {
            super(itemView);
            txtGroupName = itemView.findViewById(R.id.txt_owner_name);
            txtSpace = itemView.findViewById(R.id.txt_survey_number);
            // The layout's extra text line has no use for group rows and is hidden once, when the
            // holder is created.
            txtSpace.setVisibility(View.GONE);
            txtAcctHolderCount = itemView.findViewById(R.id.txt_season_names);
            viewStatus = itemView.findViewById(R.id.view_status);
            imgEdit = itemView.findViewById(R.id.img_edit);
            imgDelete = itemView.findViewById(R.id.img_delete);
            imgEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The id is always empty; listeners find the row by position. A click while
                    // the list is changing has no position and is ignored.
                    int position = getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        listener.editClicked(position, "");
                    }
                }
            });
            imgDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        listener.deleteClicked(position, "");
                    }
                }
            });
        }
    }
}
