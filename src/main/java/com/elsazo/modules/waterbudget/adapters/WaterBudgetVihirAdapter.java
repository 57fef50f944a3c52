/*
 * Binds each entry of the activity's mDataListVihir to a row showing its index, an editable farmer
 * name/location, a water level and a delete button. Edits are written straight back into the
 * shared list. Deleting a row removes its entry, renumbers the remaining entries from 1 and
 * notifies the RecyclerView.
 */
package com.elsazo.modules.waterbudget.adapters;

import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.modules.waterbudget.activities.WaterBudgetActivity;
import com.elsazo.modules.waterbudget.models.WaterBudgetVihir;
import com.elsazo.utils.Utils;

import java.util.HashMap;
import java.util.Map;

public class WaterBudgetVihirAdapter extends RecyclerView.Adapter<WaterBudgetVihirAdapter.ViewHolder> {
    private final WaterBudgetActivity mActivity;

    public WaterBudgetVihirAdapter(WaterBudgetActivity mActivity) {
        this.mActivity = mActivity;
    }

    @Override
    public WaterBudgetVihirAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.each_water_budget_vihir, parent, false);
        return new WaterBudgetVihirAdapter.ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // Count follows the activity's list, which the delete handler below changes in place.
        return mActivity.mDataListVihir.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        WaterBudgetVihir dataItem = mActivity.mDataListVihir.get(position);
        // The number shown is the stored index, which the renumbering on delete keeps in step with
        // list order.
        holder.txtIndex.setText(String.valueOf(dataItem.getIndex()));

        holder.edtFarmerNameLocation.setText(Utils.isValidString(dataItem.getFARMER_NAME_LOCATION()) ? dataItem.getFARMER_NAME_LOCATION() : "");
        holder.edtWaterLevel.setText(Utils.isValidString(dataItem.getWATER_LEVEL()) ? dataItem.getWATER_LEVEL() : "");


        // The row is looked up by holder.getAdapterPosition() at edit time, since deletes shift
        // rows; text that fails Utils.isValidString is not written, so the model keeps its
        // previous value.
        holder.edtFarmerNameLocation.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
                String des = s.toString();

                if (Utils.isValidString(des)) {
                    mActivity.mDataListVihir.get(holder.getAdapterPosition()).setFARMER_NAME_LOCATION(des);
                }


            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

            }
        });
        // Water level follows the same rule: only text passing Utils.isValidString replaces the
        // stored value.
        holder.edtWaterLevel.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
                String des = s.toString();

                if (Utils.isValidString(des)) {
                    mActivity.mDataListVihir.get(holder.getAdapterPosition()).setWATER_LEVEL(des);
                }


            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

            }
        });
        holder.imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The analytics event is sent before the position check, so a click is recorded
                // even when nothing is removed.
                Map<String, Object> analyticsAttributes = new HashMap<>();

                analyticsAttributes.put("Page", "WaterBudgetActivity");
                analyticsAttributes.put("Delete", holder.getAdapterPosition());
                Utils.trackAppEvents(App.getInstance().getResources().getString(R.string.f_list_item_selected), analyticsAttributes);

                int position = holder.getAdapterPosition();
                // NO_POSITION means the holder no longer maps to an item, so there is nothing to
                // remove.
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                if (mActivity.mDataListVihir != null) {
                    if (mActivity.mDataListVihir.size() >= position) {
                        mActivity.mDataListVihir.remove(position);
                    }
                }

                // Renumber the remaining rows starting from 1
                for (int i = 0; i < mActivity.mDataListVihir.size(); i++) {
                    // With indices 1, 2, 3 and the second row deleted, the two remaining rows
                    // become 1 and 2.
                    mActivity.mDataListVihir.get(i).setIndex(i + 1);
                }
                // The removal notice animates the gap, the range change rebinds the shifted rows
                // so they show their new indices, and notifyDataSetChanged then rebinds every row.
                notifyItemRemoved(position);
                notifyItemRangeChanged(position, mActivity.mDataListVihir.size());
                notifyDataSetChanged();

            }
        });
    }

    /**
     * Holds the four row views, looked up once for each inflated row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        final TextView txtIndex;
        final EditText edtFarmerNameLocation;
        final EditText edtWaterLevel;
        final ImageView imgDelete;

        ViewHolder(View itemView) {
            super(itemView);
            txtIndex = itemView.findViewById(R.id.index);
            edtFarmerNameLocation = itemView.findViewById(R.id.edtFarmerNameLocation);
            edtWaterLevel = itemView.findViewById(R.id.waterLevel);
            imgDelete = itemView.findViewById(R.id.imgDelete);
        }


    }
}
