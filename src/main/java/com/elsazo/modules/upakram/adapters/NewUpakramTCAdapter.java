/*
 * Shows the same NewUpakramBean entries in a variant list that hides the edit and delete icons and
 * shows a checkbox for each row's getIs_BJSWORK value. Toggling the box calls the fragment's
 * saveBJSWork with the bean, the new state and a message string. Tapping a row logs two analytics
 * events and opens the entry through openListMojMap. Name, description and the red/green sync
 * strip are shown in the same way as NewUpakramAdapter, except that labels and values are joined
 * without a space.
 */
package com.elsazo.modules.upakram.adapters;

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
import com.elsazo.modules.upakram.fragments.NewUpakramListFragment;
import com.elsazo.modules.upakram.models.NewUpakramBean;
import com.elsazo.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class NewUpakramTCAdapter extends RecyclerView.Adapter<NewUpakramTCAdapter.ViewHolder> {

    private final ArrayList<NewUpakramBean> mData;
    private final Map<String, Object> map = new HashMap<>();
    private final NewUpakramListFragment mActivity;

    public NewUpakramTCAdapter(NewUpakramListFragment activity,
                               ArrayList<NewUpakramBean> list) {
        mActivity = activity;
        mData = list;
        map.put("Page", App.getInstance().getString(R.string.new_upkram_entry_yadi));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        final View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.each_niyojan_mojmap, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int i) {
        // Captured once per bind and used inside the checkbox listener below. Because the listener
        // is replaced on every bind, a toggle always targets the bean this holder was last bound
        // to.
        final int position = holder.getAdapterPosition();

        // detach the listener so restoring the checked state does not trigger it
        holder.check_bjs.setOnCheckedChangeListener(null);
        // Only 1 and 0 set the box; any other value leaves whatever checked state the recycled
        // view already had.
        if (mData.get(position).getIs_BJSWORK() == 1) {
            holder.check_bjs.setChecked(true);
        }
        if (mData.get(position).getIs_BJSWORK() == 0) {
            holder.check_bjs.setChecked(false);
        }
        // Attached only after the state is restored, so only user toggles reach saveBJSWork.
        // Unchecking sends false with the taken-back message; checking sends true with the
        // saved-to-BJS message.
        holder.check_bjs.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isChecked) {
                    mActivity.saveBJSWork(mData.get(position), false, App.getInstance().getString(R.string.entry_taken_back));
                } else {
                    mActivity.saveBJSWork(mData.get(position), true, App.getInstance().getString(R.string.entry_save_to_bjs));
                }
            }
        });

        // set data
        holder.txt_date.setVisibility(View.GONE);
        holder.txt_place.setVisibility(View.VISIBLE);
        holder.txt_type.setVisibility(View.VISIBLE);
        holder.txt_owner_name.setVisibility(View.GONE);
        holder.txt_unit.setVisibility(View.GONE);
        // Label and value are concatenated with no separator, e.g. "Name:" and "Camp" give
        // "Name:Camp".
        holder.txt_type.setText(String.format("%s%s", App.getInstance().getString(R.string.upkram_name), mData.get(position).getNEWUPAKRAM_NAME()));
        holder.txt_place.setText(String.format("%s%s", App.getInstance().getString(R.string.upkram_tapshil), mData.get(position).getNEWUPAKRAM_DESCRIPTION()));
        holder.txt_date.setText(mData.get(position).getDATE());

        // set sync indication
        if (mData.get(position).getNEWUPAKRAM_IS_SYNC().equalsIgnoreCase("false")) {
            holder.viewstatus.setBackgroundColor(mActivity.getResources().getColor(R.color.red));
        } else {
            holder.viewstatus.setBackgroundColor(mActivity.getResources().getColor(R.color.green));
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        final TextView txt_place, txt_type, txt_owner_name, txt_unit, txt_date;
        final LinearLayout layout_plaaning_list;
        final View viewstatus;
        final ImageView img_edit, img_delete;
        final CheckBox check_bjs;


        ViewHolder(View view) {
            super(view);
            img_edit = view.findViewById(R.id.img_edit);
            img_delete = view.findViewById(R.id.img_delete);
            // With edit and delete hidden and the checkbox shown, a row offers only opening and
            // BJS toggling.
            img_edit.setVisibility(View.GONE);
            img_delete.setVisibility(View.GONE);
            check_bjs = view.findViewById(R.id.check_bjs);
            check_bjs.setVisibility(View.VISIBLE);

            viewstatus = view.findViewById(R.id.viewstatus);
            layout_plaaning_list = view.findViewById(R.id.layout_plaaning_list);

            layout_plaaning_list.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each tap sends two events: a plain one naming this list's click, then the
                    // shared item-selected event carrying the map.
                    Utils.trackAppEvent(App.getInstance().getString(R.string.new_upakram_tc_adapter_layout_planning_list));
                    map.put("open", getAdapterPosition());
                    Utils.trackAppEvents(App.getInstance().getString(R.string.f_list_item_selected), map);
                    mActivity.openListMojMap(getAdapterPosition());
                }
            });

            txt_place = view.findViewById(R.id.txt_place);
            txt_type = view.findViewById(R.id.txt_type);
            txt_owner_name = view.findViewById(R.id.txt_owner_name);
            txt_unit = view.findViewById(R.id.txt_unit);
            txt_date = view.findViewById(R.id.txt_date);
        }
    }
}
