/*
 * Shows a list of repair-plan records as rows of one shared row layout in a RecyclerView, and
 * sends row actions back to the list fragment that owns it. The constructor loads two string
 * arrays from app resources once, and onBindViewHolder uses each record's stored type and drawback
 * numbers as indexes into them. The source string passed in decides whether rows show edit and
 * delete icons or a single new-form area. Each click handler logs an analytics event, then calls
 * the fragment's edit or delete method with the row's current adapter position. Delete first waits
 * for a Yes in a confirmation dialog.
 */
package com.elsazo.modules.niyojan.adapters;

import android.content.DialogInterface;
import android.content.res.Resources;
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
import com.elsazo.modules.niyojan.fragments.NiyojanRepairListFragment;
import com.elsazo.modules.niyojan.models.NiyojanRepairBean;
import com.elsazo.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NiyojanRepairAdapter extends RecyclerView.Adapter<NiyojanRepairAdapter.ViewHolder> {

    private final NiyojanRepairListFragment fragment;
    private final ArrayList<NiyojanRepairBean> mData;
    /**
     * Compared with "mojmap", ignoring case, on every bind to choose which action controls a row
     * shows.
     */
    private final String mFrom;
    /**
     * Labels indexed by the integer stored in a record's type field, so a stored value of 0 maps
     * to the first array entry.
     */
    private  List<String> mListType;
    private final List<String> mListTypeDrawback;

    @Override
    public void onViewRecycled(ViewHolder holder) {
        super.onViewRecycled(holder);

    }

    /**
     * Stores the caller's list reference itself, so the item count and every bound row read
     * whatever the fragment's list currently holds.
     */
    public NiyojanRepairAdapter(NiyojanRepairListFragment niyojanMOJMAPListFragment, ArrayList<NiyojanRepairBean> niyojanMojmapData, String from) {
        this.fragment = niyojanMOJMAPListFragment;
        this.mData = niyojanMojmapData;
        this.mListType=new ArrayList<>();
        Resources resources = App.getInstance().getResources();
        this.mListType=Arrays.asList(resources.getStringArray(R.array.items_array_repair_type));
        this.mListTypeDrawback=Arrays.asList(resources.getStringArray(R.array.items_array_repair_drawback));
        this.mFrom=from;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets the RecyclerView add the row itself, while the
        // parent still supplies the layout params.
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
        final View viewStatus;
        final ImageView img_edit;
        final LinearLayout layout_planning_new_form;
        final ImageView img_delete;

        /**
         * Listeners are attached once per holder, not on each bind, and they read
         * getAdapterPosition only when clicked, so a recycled holder acts on the row it currently
         * shows.
         */
        ViewHolder(View itemView) {
            super(itemView);
            img_edit = itemView.findViewById(R.id.img_edit);
            layout_planning_new_form = itemView.findViewById(R.id.layout_plaaning_new_form);
            img_delete = itemView.findViewById(R.id.img_delete);

            // Edit click
            img_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.trackAppEvent(App.getInstance().getString(R.string.niyojan_repair_adapter_edit));
                    Map<String, Object> attribute=new HashMap<>();
                    attribute.put("Page","NiyojanRepairListFragment");
                    // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while a row is
                    // being removed, and that value is logged and passed on unchanged.
                    attribute.put("Edit",getAdapterPosition());
                    Utils.trackAppEvents(App.getInstance().getResources().getString(R.string.f_list_item_selected),attribute);

                    fragment.editNiyojanPlanning(getAdapterPosition());
                }
            });

            // Delete
            img_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.trackAppEvent(App.getInstance().getString(R.string.niyojan_repair_adapter_delete));
                    // The null check skips the dialog entirely, so nothing is deleted when no
                    // fragment was given.
                    if (fragment != null) {
                        // Built with the fragment's context and the app's AlertDialog style; the
                        // title, message and button labels all come from string resources.
                        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext(), R.style.AppCompatAlertDialogStyle);
                        builder.setTitle(App.getInstance().getResources().getString(R.string.are_you_sure));
                        builder.setMessage(App.getInstance().getResources().getString(R.string.want_to_delete));

                        builder.setPositiveButton(App.getInstance().getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                                Map<String, Object> attribute=new HashMap<>();
                                attribute.put("Page","NiyojanRepairListFragment");
                                // The position is read when Yes is tapped, not when the delete
                                // icon was tapped.
                                attribute.put("Delete",getAdapterPosition());
                                attribute.put("status","yes");
                                Utils.trackAppEvents(App.getInstance().getResources().getString(R.string.f_list_item_selected),attribute);

                                // Deletion happens only through the positive button; the negative
                                // button just logs "no" and closes the dialog.
                                fragment.deleteNiyojanPlanning(getAdapterPosition());
                            }
                        });

                        builder.setNegativeButton(App.getInstance().getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                Map<String, Object> attribute=new HashMap<>();
                                attribute.put("Page","NiyojanRepairListFragment");
                                attribute.put("Delete",getAdapterPosition());
                                attribute.put("status","no");
                                Utils.trackAppEvents(App.getInstance().getResources().getString(R.string.f_list_item_selected),attribute);
                                dialog.dismiss();
                            }
                        });
                        builder.show();
                    }

                }
            });

            // New form click
            layout_planning_new_form.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.trackAppEvent(App.getInstance().getString(R.string.niyojan_repair_adapter_layout_planning_new_form));
                    Map<String, Object> attribute=new HashMap<>();
                    attribute.put("Page","NiyojanRepairListFragment");
                    attribute.put("New","NewForm");
                    Utils.trackAppEvents(App.getInstance().getResources().getString(R.string.f_list_item_selected),attribute);

                    // The new-form area goes through the same fragment method as the edit icon,
                    // differing only in the analytics attributes it logs.
                    fragment.editNiyojanPlanning(getAdapterPosition());
                }
            });


            txt_place = itemView.findViewById(R.id.txt_place);
            txt_type = itemView.findViewById(R.id.txt_type);
            txt_owner_name = itemView.findViewById(R.id.txt_owner_name);
            txt_unit = itemView.findViewById(R.id.txt_unit);
            txt_date = itemView.findViewById(R.id.txt_date);
            viewStatus=itemView.findViewById(R.id.viewstatus);
        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        // A "mojmap" source shows only the new-form area; any other value shows the edit and
        // delete icons and hides the new-form area.
        if(mFrom.equalsIgnoreCase("mojmap")){
            holder.img_delete.setVisibility(View.GONE);
            holder.img_edit.setVisibility(View.GONE);
            holder.layout_planning_new_form.setVisibility(View.VISIBLE);
        }else{
            holder.img_delete.setVisibility(View.VISIBLE);
            holder.img_edit.setVisibility(View.VISIBLE);
            holder.layout_planning_new_form.setVisibility(View.GONE);
        }

        // The date view is hidden, but its text is still set below.
        holder.txt_date.setVisibility(View.GONE);
        holder.txt_place.setText(String.format("%s %s", App.getInstance().getResources().getString(R.string.niyojan_place_mr), mData.get(position).getREPAIR_PLACE()));
        // The type field is a numeric string. Any value above -1 indexes mListType, so "2" shows
        // the third entry, while "-1" shows "-". A non-numeric value makes Integer.parseInt throw
        // NumberFormatException.
        holder.txt_type.setText(String.format("%s %s",App.getInstance().getResources().getString(R.string.niyojan_treatment_name_mr),Integer.parseInt(mData.get(position).getREPAIR_TYPENAME())>-1?mListType.get(Integer.parseInt(mData.get(position).getREPAIR_TYPENAME())):"-"));
        holder.txt_owner_name.setText(String.format("%s %s",App.getInstance().getResources().getString(R.string.survey_no_mr), mData.get(position).getREPAIR_OWNER()));
        // The drawback field follows the same rule against mListTypeDrawback.
        holder.txt_unit.setText(String.format("%s %s",App.getInstance().getResources().getString(R.string.spinner_niyojan_repair_type_drawback), Integer.parseInt(mData.get(position).getREPAIR_TYPEDRAWBACK())>-1? mListTypeDrawback.get(Integer.parseInt(mData.get(position).getREPAIR_TYPEDRAWBACK())):"-"));
        holder.txt_date.setText(mData.get(position).getDATE());
        // " [Pending]" is appended only when IS_SYNCH is non-empty and equals "false" ignoring
        // case. For example, "FALSE" gives "date [Pending]", while a null or empty value counts as
        // synced.
        if (!TextUtils.isEmpty(mData.get(position).getIS_SYNCH()) && mData.get(position).getIS_SYNCH().equalsIgnoreCase("false")) {
            holder.txt_date.setText(String.format("%s [Pending]", mData.get(position).getDATE()));
        }

        // The same test picks a red status strip for unsynced records and a green one otherwise.
        if (!TextUtils.isEmpty(mData.get(position).getIS_SYNCH()) && mData.get(position).getIS_SYNCH().equalsIgnoreCase("false")){
            holder.viewStatus.setBackgroundColor(App.getInstance().getResources().getColor(R.color.red));
        }else {
            holder.viewStatus.setBackgroundColor(App.getInstance().getResources().getColor(R.color.green));
        }
    }

}
