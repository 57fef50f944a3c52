/*
 * Binds planning entries to list rows for NiyojanPlanningListFragment in one of two modes chosen
 * by mFrom: "mojmap" gives a read-only row with an extra entry area, and any other value gives a
 * row with edit and delete icons. Click listeners are attached once per ViewHolder and read the
 * row position at click time; each logs an analytics event through the shared map and then calls
 * the fragment, which does the opening, editing or deleting. Each bind colours a status strip red
 * or green from the entry's sync flag and hides the place and owner rows for two specific types.
 */
package com.elsazo.modules.niyojan.adapters;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.modules.niyojan.fragments.NiyojanPlanningListFragment;
import com.elsazo.modules.niyojan.models.NiyojanPlanningBean;
import com.elsazo.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class NiyojanPlanningAdapter extends RecyclerView.Adapter<NiyojanPlanningAdapter.ViewHolder> {
    /**
     * Despite the name, this is the hosting fragment; all row actions and resource lookups go
     * through it.
     */
    private final NiyojanPlanningListFragment mActivity;
    private final ArrayList<NiyojanPlanningBean> mData;
    private final String mFrom;

    /**
     * One analytics payload is shared by every row and every click, and keys are only added or
     * overwritten, never removed, so an event also carries keys from earlier clicks; for example,
     * a delete after an edit still sends the old "edit" position.
     */
    private final Map<String, Object> map = new HashMap<>();

    //Adapter constructor
    public NiyojanPlanningAdapter(NiyojanPlanningListFragment mActivity, ArrayList<NiyojanPlanningBean> mData, String mFrom) {
        this.mActivity = mActivity;
        this.mData = mData;
        this.mFrom = mFrom;
        map.put("Page", App.getInstance().getString(R.string.niyojan_entry_list));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        final ImageView img_edit;
        final ImageView img_delete;
        final LinearLayout layout_entry;
        final LinearLayout layout_planning_new_form;
        final TextView txt_type;
        final TextView txt_place;
        final LinearLayout layout_planning_list;
        final TextView txt_date;
        final TextView txt_unit;
        final View view1;
        final View viewStatus;
        final TextView txt_owner_name;

        ViewHolder(View itemView) {

            super(itemView);
            img_edit = itemView.findViewById(R.id.img_edit);
            img_delete = itemView.findViewById(R.id.img_delete);
            view1 = itemView.findViewById(R.id.view1);
            viewStatus = itemView.findViewById(R.id.viewstatus);
            layout_entry = itemView.findViewById(R.id.layout_entry);
            layout_planning_new_form = itemView.findViewById(R.id.layout_plaaning_new_form);
            layout_planning_list = itemView.findViewById(R.id.layout_plaaning_list);


            // Listeners are set once here and call getAdapterPosition on each click, so the
            // callback gets the row's current position even after the holder has been rebound to
            // another entry.
            layout_planning_list.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    Utils.trackAppEvent(App.getInstance().getString(R.string.niyojan_planning_adapter_layout_planning_list));
                    // This tile and the new-form tile below both write the "open" key.
                    map.put("open", getAdapterPosition());
                    Utils.trackAppEvents(App.getInstance().getString(R.string.f_list_item_selected), map);
                    if (mActivity != null) {
                        mActivity.openListMojMap(getAdapterPosition());
                    }
                }
            });

            img_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Utils.trackAppEvent(App.getInstance().getString(R.string.niyojan_planning_adapter_edit));
                    map.put("edit", getAdapterPosition());
                    Utils.trackAppEvents(App.getInstance().getString(R.string.f_list_item_selected), map);
                    if (mActivity != null) {
                        mActivity.editNiyojanPlanning(getAdapterPosition());
                    }
                }
            });

            layout_planning_new_form.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Utils.trackAppEvent(App.getInstance().getString(R.string.niyojan_planning_adapter_layout_planning_new_form));
                    map.put("open", getAdapterPosition());
                    Utils.trackAppEvents(App.getInstance().getString(R.string.f_list_item_selected), map);
                    if (mActivity != null) {
                        mActivity.openNewMojMap(getAdapterPosition());
                    }
                }
            });

            img_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.trackAppEvent(App.getInstance().getString(R.string.niyojan_planning_adapter_delete));
                    // Put into the map now, but sent only once a dialog button is chosen, together
                    // with "status".
                    final int position = getAdapterPosition();
                    map.put("delete", position);
                    // The dialog needs the host activity as its context, so nothing happens while
                    // the fragment is not attached.
                    if (mActivity != null && mActivity.getActivity() != null) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity.getActivity(), R.style.AppCompatAlertDialogStyle);
                        builder.setTitle(R.string.niyojan_img_are_you_sure_);
                        builder.setMessage(R.string.niyojan_img_do_you_want_to_delete);
                        builder.setPositiveButton(App.getInstance().getString(R.string.niyojan_img_confirm_yes), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                                map.put("status", "yes");
                                Utils.trackAppEvents(App.getInstance().getString(R.string.f_list_item_selected), map);
                                // The position is the one read when the icon was tapped, not when
                                // "yes" is pressed.
                                mActivity.deleteNiyojanPlanning(position);
                            }
                        });
                        builder.setNegativeButton(App.getInstance().getString(R.string.niyojan_img_confirm_no), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                map.put("status", "no");
                                Utils.trackAppEvents(App.getInstance().getString(R.string.f_list_item_selected), map);
                            }
                        });
                        // Cancelling the dialog, for example with the back button, triggers
                        // neither listener, so no event is sent and nothing is deleted.
                        builder.show();
                    }
                }
            });

            txt_type = itemView.findViewById(R.id.txt_type);
            txt_place = itemView.findViewById(R.id.txt_place);
            txt_owner_name = itemView.findViewById(R.id.txt_owner_name);
            txt_date = itemView.findViewById(R.id.txt_date);
            txt_unit = itemView.findViewById(R.id.txt_unit);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only so the layout params apply.
        View listItem = layoutInflater.inflate(R.layout.each_niyojan_mojmap, parent, false);

        return new ViewHolder(listItem);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // The mode is re-applied on every bind, because a recycled row keeps the visibility set
        // for its previous entry; "mojmap" in any case hides edit and delete and shows the entry
        // area and view1, and any other value does the reverse.
        if (mFrom.equalsIgnoreCase("mojmap")) {
            holder.img_delete.setVisibility(View.GONE);
            holder.img_edit.setVisibility(View.GONE);
            holder.txt_unit.setVisibility(View.VISIBLE);
            holder.layout_entry.setVisibility(View.VISIBLE);
            holder.view1.setVisibility(View.VISIBLE);
        } else {
            holder.img_delete.setVisibility(View.VISIBLE);
            holder.img_edit.setVisibility(View.VISIBLE);
            holder.layout_entry.setVisibility(View.GONE);
            holder.txt_unit.setVisibility(View.VISIBLE);
            holder.view1.setVisibility(View.GONE);
        }

        // The date row is hidden for every entry, yet its text is still filled in below, including
        // the " [Pending]" suffix.
        holder.txt_date.setVisibility(View.GONE);
        // A null or empty type becomes "", so the equals checks below never run on null.
        String type = "";
        if (TextUtils.isEmpty(mData.get(position).getTYPE())) {
            type = "";
        } else {
            type = mData.get(position).getTYPE();
        }

        // These two types hide the owner and place rows; every other type, including an empty one,
        // shows them.
        if (type.equals("सांडपाण्याचा वापर") || type.equals("वृक्ष संवर्धन")) {
            holder.txt_owner_name.setVisibility(View.GONE);
            holder.txt_place.setVisibility(View.GONE);
        } else {

            holder.txt_owner_name.setVisibility(View.VISIBLE);
            holder.txt_place.setVisibility(View.VISIBLE);

        }
        if (!TextUtils.isEmpty(mData.get(position).getTYPE())) {
            holder.txt_type.setText(mData.get(position).getTYPE());

        } else {
            holder.txt_type.setText("");
        }
        // Both lines read "label: value"; String.format prints a null group number or owner name
        // as "null".
        holder.txt_place.setText(String.format("%s: %s", mActivity.getResources().getString(R.string.group_number), mData.get(position).getGroupNumber()));
        holder.txt_owner_name.setText(String.format("%s: %s", mActivity.getResources().getString(R.string.gat_number_mr_repair), mData.get(position).getOWNER_NAME()));
        holder.txt_date.setText(mData.get(position).getDATE());
        if (!TextUtils.isEmpty(mData.get(position).getTYPE())) {
            // The unit value is followed directly by the suffix Utils.getUnit gives for the type,
            // with no space; entries without a type get an empty unit.
            holder.txt_unit.setText(String.format("%s%s", mData.get(position).getUNIT(), Utils.getUnit(mData.get(position).getTYPE())));

        } else {
            holder.txt_unit.setText("");
        }
        // Only the text "false", in any case, counts as unsynced and gives a red strip and a
        // Pending date; any other value gives green.
        if (mData.get(position).getIS_SYNCH().equalsIgnoreCase("false")) {
            holder.txt_date.setText(String.format("%s [Pending]", mData.get(position).getDATE()));
        }

        if (mData.get(position).getIS_SYNCH().equalsIgnoreCase("false")) {
            holder.viewStatus.setBackgroundColor(mActivity.getResources().getColor(R.color.red));
        } else {
            holder.viewStatus.setBackgroundColor(mActivity.getResources().getColor(R.color.green));
        }
    }

    @Override
    public void onViewRecycled(ViewHolder holder) {
        super.onViewRecycled(holder);

    }
}
