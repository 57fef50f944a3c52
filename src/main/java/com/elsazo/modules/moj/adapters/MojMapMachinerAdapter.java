/*
 * Binds a list of MojMapBean records to each_niyojan rows for MojMapMachineListFragment. Each
 * row's layout depends on the record's TYPE: two particular type strings show place and unit, and
 * every other type shows place, volume and work type. Edit and delete icons are hidden on every
 * bind, but their holder listeners still call back into the fragment. Delete asks for confirmation
 * and logs the answer through a map shared by all rows.
 */
package com.elsazo.modules.moj.adapters;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.modules.moj.fragments.MojMapMachineListFragment;
import com.elsazo.modules.moj.models.MojMapBean;
import com.elsazo.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MojMapMachinerAdapter extends RecyclerView.Adapter<MojMapMachinerAdapter.ViewHolder> {
    private final MojMapMachineListFragment mActivity;
    /**
     * Holds the caller's list reference as given, so changes the fragment makes to that list are
     * what getItemCount() and binding see.
     */
    private final ArrayList<MojMapBean> mData;
    /**
     * Analytics payload shared across all rows: "Page" is fixed at construction, while "delete"
     * and "status" are overwritten by each delete attempt.
     */
    private final Map<String, Object> map = new HashMap<>();

    public MojMapMachinerAdapter(MojMapMachineListFragment activity, ArrayList<MojMapBean> data, String Mssg2) {
        mActivity = activity;
        mData = data;
        map.put("Page", Mssg2);
    }

    @Override
    public MojMapMachinerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.each_niyojan, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        String type;
        // A null TYPE becomes "" so the equals() checks below cannot throw and fall through to the
        // general branch.
        if (mData.get(position).getTYPE() != null) {
            type = mData.get(position).getTYPE();
        } else {
            type = "";
        }

        // Rows are recycled, so each bind resets the visibility of every view it uses instead of
        // relying on a previous state.
        holder.img_delete.setVisibility(View.GONE);
        holder.img_edit.setVisibility(View.GONE);

        // For these two types only the place line (from NAME) and the unit are visible; owner text
        // is set but stays hidden.
        if (type.equals("\u0938\u093e\u0902\u0921\u092a\u093e\u0923\u094d\u092f\u093e\u091a\u093e \u0935\u093e\u092a\u0930") || type.equals("वृक्ष संवर्धन")) {
            holder.txt_owner_name.setVisibility(View.GONE);
            holder.txt_place.setVisibility(View.GONE);
            holder.txt_unit.setVisibility(View.VISIBLE);
            holder.txt_date.setVisibility(View.GONE);

            if (type.equals("\u0938\u093e\u0902\u0921\u092a\u093e\u0923\u094d\u092f\u093e\u091a\u093e \u0935\u093e\u092a\u0930")) {
                holder.txt_owner_name.setVisibility(View.GONE);
                holder.txt_place.setVisibility(View.VISIBLE);
                holder.txt_place.setText(String.format("%s : %s", App.getInstance().getString(R.string.spinner_sthan), mData.get(position).getNAME()));
                holder.txt_owner_name.setText(String.format("%s : %s", App.getInstance().getString(R.string.mark_mr), mData.get(position).getMARKS()));

            } else {
                holder.txt_owner_name.setVisibility(View.GONE);
                holder.txt_place.setVisibility(View.VISIBLE);
                holder.txt_place.setText(String.format("%s : %s", App.getInstance().getString(R.string.spinner_sthan), mData.get(position).getNAME()));
                holder.txt_owner_name.setText(String.format("%s : %s", App.getInstance().getString(R.string.mark_mr), mData.get(position).getMARKS()));
            }

            // Unit text is the record's UNIT followed directly by the suffix Utils.getUnit returns
            // for the TYPE, with no separator.
            if (!TextUtils.isEmpty(mData.get(position).getTYPE()))
                holder.txt_unit.setText(String.format("%s%s", mData.get(position).getUNIT(), Utils.getUnit(mData.get(position).getTYPE())));
        } else {
            // All other types show the place from STHAN and the volume wrapped between two string
            // resources. The unit is made INVISIBLE rather than GONE, so it keeps its space in the
            // row.
            holder.txt_owner_name.setVisibility(View.VISIBLE);
            holder.txt_place.setVisibility(View.VISIBLE);
            holder.txt_unit.setVisibility(View.INVISIBLE);
            holder.txt_date.setVisibility(View.VISIBLE);
            holder.txt_place.setText(String.format("%s : %s", App.getInstance().getString(R.string.spinner_sthan), mData.get(position).getSTHAN()));
            holder.txt_owner_name.setText(String.format("%s%s%s", App.getInstance().getString(R.string.mati_pani_satha1), mData.get(position).getVOLUME(), App.getInstance().getString(R.string.ghan_meter)));

            // TREATMENT is parsed as an integer: 1 labels the work type as manpower, and any other
            // number, e.g. 2, labels it as machine.
            if (Integer.parseInt(mData.get(position).getTREATMENT()) == 1) {
                holder.txt_date.setText(String.format("%s:%s", App.getInstance().getString(R.string.work_type), App.getInstance().getString(R.string.manpower)));
            } else {
                holder.txt_date.setText(String.format("%s:%s", App.getInstance().getString(R.string.work_type), App.getInstance().getString(R.string.machine)));

            }

        }
        // txt_type is set in both branches so a recycled row never keeps the previous record's
        // type.
        if (!TextUtils.isEmpty(mData.get(position).getTYPE()))
            holder.txt_type.setText(mData.get(position).getTYPE());
        else
            holder.txt_type.setText("");


    }


    /**
     * Listeners are attached once per holder and read getAdapterPosition() at click time, so they
     * act on the row's current position rather than the one it was bound with.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView img_edit;
        final ImageView img_delete;
        TextView txt_place;
        TextView txt_type;
        TextView txt_owner_name;
        final TextView txt_unit;
        TextView txt_date;

        ViewHolder(View v) {
            super(v);
            img_edit = (ImageView) v.findViewById(R.id.img_edit);
            img_delete = (ImageView) v.findViewById(R.id.img_delete);


            img_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mActivity != null)
                        mActivity.editMojMapMachine(getAdapterPosition());
                }
            });

            img_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Records the position before the dialog opens; the fragment receives a
                    // freshly read position only when Yes is pressed.
                    map.put("delete", getAdapterPosition());

                    // No dialog is shown when the fragment is not attached to an activity, and in
                    // that case nothing is logged either.
                    if (mActivity != null && mActivity.getActivity() != null) {
                        final AlertDialog.Builder builder = new AlertDialog.Builder(mActivity.getActivity(), R.style.AppCompatAlertDialogStyle);
                        builder.setTitle(App.getInstance().getString(R.string.are_you_sure));
                        builder.setMessage(App.getInstance().getString(R.string.want_to_delete));
                        builder.setPositiveButton(App.getInstance().getString(R.string.yes), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                map.put("status", "yes");
                                Utils.trackAppEvents(App.getInstance().getString(R.string.f_list_item_selected), map);
                                mActivity.deleteMojMapMachine(getAdapterPosition());
                            }
                        });

                        builder.setNegativeButton(App.getInstance().getString(R.string.no), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                map.put("status", "no");
                                Utils.trackAppEvents(App.getInstance().getString(R.string.f_list_item_selected), map);
                            }
                        });
                        builder.show();
                    }
                }
            });

            txt_place = (TextView) v.findViewById(R.id.txt_place);
            txt_type = (TextView) v.findViewById(R.id.txt_type);
            txt_owner_name = (TextView) v.findViewById(R.id.txt_owner_name);
            txt_unit = (TextView) v.findViewById(R.id.txt_unit);
            txt_date = (TextView) v.findViewById(R.id.txt_date);
        }
    }
}
