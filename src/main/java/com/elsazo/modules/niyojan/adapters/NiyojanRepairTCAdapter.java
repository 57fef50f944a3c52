/*
 * Shows the same repair-plan records in the shared row layout, with the edit, delete and new-form
 * controls hidden and a checkbox shown instead. The checkbox reflects each record's BJS-work flag.
 * Toggling it hands the record, the new state and a message string to the fragment's saveBJSWork.
 * Type and drawback labels come from the same two resource arrays, indexed by the record's numeric
 * strings.
 */
package com.elsazo.modules.niyojan.adapters;

import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.modules.niyojan.fragments.NiyojanRepairListFragment;
import com.elsazo.modules.niyojan.models.NiyojanRepairBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NiyojanRepairTCAdapter extends RecyclerView.Adapter<NiyojanRepairTCAdapter.ViewHolder> {

    private final NiyojanRepairListFragment fragment;
    private final ArrayList<NiyojanRepairBean> mData;
    /**
     * Type labels, where a record's parsed type number is used directly as the index.
     */
    private  List<String> mListType;
    private final List<String> mListTypeDrawback;

    public NiyojanRepairTCAdapter(NiyojanRepairListFragment niyojanMOJMAPListFragment, ArrayList<NiyojanRepairBean> niyojanMojmapData) {
        this.fragment = niyojanMOJMAPListFragment;
        this.mData = niyojanMojmapData;
        this.mListType=new ArrayList<>();
        Resources resources = App.getInstance().getResources();
        this.mListType=Arrays.asList(resources.getStringArray(R.array.items_array_repair_type));
        this.mListTypeDrawback=Arrays.asList(resources.getStringArray(R.array.items_array_repair_drawback));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.each_mojmap_repair, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        final TextView txt_place;

        final TextView txt_type;

        final TextView txt_owner_name;

        final TextView txt_unit;

        final TextView txt_date;
        final View viewstatus;
        final ImageView img_edit;
        final LinearLayout layout_plaaning_new_form;
        final ImageView img_delete;
        final CheckBox check_bjs;

        /**
         * Control visibility is fixed once per holder here, because it is the same for every row
         * this adapter binds.
         */
        ViewHolder(View itemView) {
            super(itemView);
            img_edit = itemView.findViewById(R.id.img_edit);
            img_edit.setVisibility(View.GONE);

            layout_plaaning_new_form = itemView.findViewById(R.id.layout_plaaning_new_form);
            img_delete = itemView.findViewById(R.id.img_delete);
            img_delete.setVisibility(View.GONE);
            layout_plaaning_new_form.setVisibility(View.GONE);
            check_bjs= itemView.findViewById(R.id.check_bjs);
            check_bjs.setVisibility(View.VISIBLE);

            txt_place = itemView.findViewById(R.id.txt_place);
            txt_type = itemView.findViewById(R.id.txt_type);
            txt_owner_name = itemView.findViewById(R.id.txt_owner_name);
            txt_unit = itemView.findViewById(R.id.txt_unit);
            txt_date = itemView.findViewById(R.id.txt_date);
            viewstatus=itemView.findViewById(R.id.viewstatus);
        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        // The old listener is removed before setChecked, so setting the bound record's state does
        // not call saveBJSWork for whatever record the recycled holder showed before.
        holder.check_bjs.setOnCheckedChangeListener(null);
        // Only flag values 1 and 0 change the box; any other value leaves the checked state the
        // holder already had.
        if (mData.get(position).getIs_BJSWORK() == 1) {
            holder.check_bjs.setChecked(true);
        }
        if (mData.get(position).getIs_BJSWORK() == 0) {
            holder.check_bjs.setChecked(false);
        }
        holder.check_bjs.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The record is looked up through holder.getAdapterPosition() when the box is
                // toggled, not through the position captured at bind time. Unchecking passes false
                // with the entry_taken_back message, and checking passes true with the
                // niyojan_bjs_saved_mr message.
                if (!isChecked) {
                    fragment.saveBJSWork(mData.get(holder.getAdapterPosition()), false, App.getInstance().getResources().getString(R.string.entry_taken_back));
                } else {
                    fragment.saveBJSWork(mData.get(holder.getAdapterPosition()), true, App.getInstance().getResources().getString(R.string.niyojan_bjs_saved_mr));
                }
            }
        });

        holder.txt_date.setVisibility(View.GONE);
        holder.txt_place.setText(App.getInstance().getResources().getString(R.string.niyojan_place_mr) + mData.get(position).getREPAIR_PLACE());
        // The parsed type string is used as the index, so "0" shows the first label; each label is
        // joined to its prefix with no separator.
        holder.txt_type.setText(App.getInstance().getResources().getString(R.string.niyojan_treatment_name_mr) + mListType.get(Integer.parseInt(mData.get(position).getREPAIR_TYPENAME())));
        holder.txt_owner_name.setText(App.getInstance().getResources().getString(R.string.niyojan_owner_name_mr) + mData.get(position).getREPAIR_OWNER_NAME());
        holder.txt_unit.setText(App.getInstance().getResources().getString(R.string.spinner_niyojan_repair_type_drawback) + mListTypeDrawback.get(Integer.parseInt( mData.get(position).getREPAIR_TYPEDRAWBACK())));
        holder.txt_date.setText(mData.get(position).getDATE());
        // A value of "false", ignoring case, appends " [Pending]" to the date here and selects the
        // red strip below; any other value gives green.
        if (mData.get(position).getIS_SYNCH().equalsIgnoreCase("false")) {
            holder.txt_date.setText(mData.get(position).getDATE() + " [Pending]");
        }

        if (mData.get(position).getIS_SYNCH().equalsIgnoreCase("false")) {
            holder.viewstatus.setBackgroundColor(App.getInstance().getResources().getColor(R.color.red));
        } else {
            holder.viewstatus.setBackgroundColor(App.getInstance().getResources().getColor(R.color.green));
        }
    }

}
