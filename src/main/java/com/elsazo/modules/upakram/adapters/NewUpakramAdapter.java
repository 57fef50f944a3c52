/*
 * Shows a RecyclerView list of NewUpakramBean entries, each row inflated from the
 * each_niyojan_mojmap layout with the entry's name, description and a red or green sync strip.
 * Taps on the row body, the new-form area, the edit icon and the delete icon are passed by adapter
 * position to the owning NewUpakramListFragment, which does the actual opening, editing or
 * deleting. Each action also logs an analytics event through Utils.trackAppEvents using a single
 * map shared by the whole adapter. Keys left by earlier taps are never removed, so later events
 * carry them too. Delete first asks for a yes/no confirmation and calls deleteEntry only on yes.
 */
package com.elsazo.modules.upakram.adapters;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public class NewUpakramAdapter extends RecyclerView.Adapter<NewUpakramAdapter.ViewHolder> {

    /**
     * Holds the caller's list object itself rather than a copy, so getItemCount and binding always
     * read its current contents.
     */
    private final ArrayList<NewUpakramBean> mData;
    /**
     * Analytics payload for every row and tap: it starts with the "Page" entry put in by the
     * constructor, then gathers "open", "edit", "delete" and "status" keys, each overwritten by
     * the latest tap.
     */
    private final Map<String, Object> map = new HashMap<>();
    private final NewUpakramListFragment mActivity;

    public NewUpakramAdapter(NewUpakramListFragment activity, ArrayList<NewUpakramBean> list) {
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
        // Only the name (in txt_type) and the description (in txt_place) are visible; the date is
        // still set below but stays hidden.
        holder.txt_date.setVisibility(View.GONE);
        holder.txt_place.setVisibility(View.VISIBLE);
        holder.txt_type.setVisibility(View.VISIBLE);
        holder.txt_owner_name.setVisibility(View.GONE);
        holder.txt_unit.setVisibility(View.GONE);
        // Each visible line is a label resource, one space, then the bean's value, e.g. label
        // "Name:" and value "Camp" give "Name: Camp".
        holder.txt_type.setText(String.format("%s %s", App.getInstance().getString(R.string.karyakram_name), mData.get(i).getNEWUPAKRAM_NAME()));
        holder.txt_place.setText(String.format("%s %s", App.getInstance().getString(R.string.karyakram_tapshil), mData.get(i).getNEWUPAKRAM_DESCRIPTION()));
        holder.txt_date.setText(mData.get(i).getDATE());
        // The sync flag is a string: only "false", in any letter case, shows red; any other value,
        // such as "true", shows green.
        if (mData.get(i).getNEWUPAKRAM_IS_SYNC().equalsIgnoreCase("false")) {
            holder.viewstatus.setBackgroundColor(mActivity.getResources().getColor(R.color.red));
        } else {
            holder.viewstatus.setBackgroundColor(mActivity.getResources().getColor(R.color.green));
        }
    }

    /**
     * Finds the row's views once and wires all click listeners in the constructor. The listeners
     * read getAdapterPosition() when tapped, so they act on the row's current place in the list
     * rather than the position it was bound at.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        final TextView txt_place, txt_type, txt_owner_name, txt_unit, txt_date;
        final LinearLayout layout_plaaning_new_form, layout_plaaning_list;
        final ImageView img_edit, img_delete;
        final View viewstatus;


        ViewHolder(View view) {
            super(view);
            img_edit = view.findViewById(R.id.img_edit);
            img_delete = view.findViewById(R.id.img_delete);
            viewstatus = view.findViewById(R.id.viewstatus);
            layout_plaaning_new_form = view.findViewById(R.id.layout_plaaning_new_form);
            layout_plaaning_list = view.findViewById(R.id.layout_plaaning_list);

            layout_plaaning_list.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    map.put("open", getAdapterPosition());
                    Utils.trackAppEvents(App.getInstance().getString(R.string.f_list_item_selected), map);
                    mActivity.openListMojMap(getAdapterPosition());
                }
            });
            img_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    map.put("edit", getAdapterPosition());
                    Utils.trackAppEvents(App.getInstance().getString(R.string.f_list_item_selected), map);
                    mActivity.editEntry(getAdapterPosition());
                }
            });
            // Logs under the same "open" key as the row body, but calls openNewMojMap instead of
            // openListMojMap.
            layout_plaaning_new_form.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    map.put("open", getAdapterPosition());
                    Utils.trackAppEvents(App.getInstance().getString(R.string.f_list_item_selected), map);
                    mActivity.openNewMojMap(getAdapterPosition());
                }
            });
            img_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The "delete" key is recorded right away, but the event is only sent once the
                    // user answers, together with "status" set to yes or no.
                    map.put("delete", getAdapterPosition());
                    // The dialog needs the host activity as its context. If the fragment has no
                    // activity, no dialog is shown, no event is sent and nothing is deleted.
                    if (mActivity != null && mActivity.getActivity() != null) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity.getActivity(), R.style.AppCompatAlertDialogStyle);
                        builder.setTitle(App.getInstance().getString(R.string.are_you_sure));
                        builder.setMessage(App.getInstance().getString(R.string.want_to_delete));
                        builder.setPositiveButton(App.getInstance().getString(R.string.yes), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                map.put("status", "yes");
                                Utils.trackAppEvents(App.getInstance().getString(R.string.f_list_item_selected), map);
                                // The position is read again when yes is tapped, not when the
                                // delete icon was tapped.
                                mActivity.deleteEntry(getAdapterPosition());
                            }
                        });
                        builder.setNegativeButton(App.getInstance().getString(R.string.no), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // Declining only logs the answer; the entry is left as it is.
                                map.put("status", "no");
                                Utils.trackAppEvents(App.getInstance().getString(R.string.f_list_item_selected), map);

                            }
                        });
                        builder.show();
                    }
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
