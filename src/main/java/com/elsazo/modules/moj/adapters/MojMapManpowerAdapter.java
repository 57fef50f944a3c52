/*
 * Binds a list of MojMapBean rows into the each_niyojan row layout for a RecyclerView and forwards
 * edit and delete taps to the owning MojMapManpowerListFragment. onBindViewHolder uses each row's
 * TYPE to choose which text views appear, filling place, volume or unit text, and reuses the date
 * view for a work-type line taken from TREATMENT. Each ViewHolder wires its buttons once. The
 * delete button asks for confirmation and logs the choice through Utils.trackAppEvents, using one
 * event map shared by every row of the adapter.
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
import com.elsazo.modules.moj.fragments.MojMapManpowerListFragment;
import com.elsazo.modules.moj.models.MojMapBean;
import com.elsazo.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MojMapManpowerAdapter extends RecyclerView.Adapter<MojMapManpowerAdapter.ViewHolder> {
    private final ArrayList<MojMapBean> mData;
    private final MojMapManpowerListFragment mActivity;
    /**
     * Event parameters shared by all rows: Page is set once in the constructor, while delete and
     * status are overwritten on every delete tap, so each logged event carries only the latest
     * tap's values.
     */
    private final Map<String, Object> map = new HashMap<>();

    public MojMapManpowerAdapter(MojMapManpowerListFragment mActivity, ArrayList<MojMapBean> elements) {
        this.mActivity = mActivity;
        this.mData = elements;
        map.put("Page", App.getInstance().getString(R.string.mojmap_yadi));
    }

    @Override
    public MojMapManpowerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.each_niyojan, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public int getItemCount() {
        // mData is the caller's list held by reference, so changes to it show up here only after
        // the fragment notifies the adapter.
        return mData.size();
    }

    @Override
    public void onBindViewHolder(final MojMapManpowerAdapter.ViewHolder holder, final int position) {
        // TYPE must be non-null, because equals is called on it directly.
        String mSubActivityName = mData.get(position).getTYPE();

        // Rows are recycled, so each branch sets the visibility of every view it controls;
        // otherwise a row would keep the layout of the item it showed before. The four TYPE values
        // listed here get the unit line and hide the owner line.
        if (mSubActivityName.equals("सांडपाण्याचा वापर") || mSubActivityName.equals("वृक्ष संवर्धन") || mSubActivityName.equals("नाला रुंदीकरण / खोलीकरण / गाळ काढणे (NRK)") || mSubActivityName.equals("विहीर पुनर्भरण")) {

            holder.txt_owner_name.setVisibility(View.GONE);
            holder.txt_place.setVisibility(View.GONE);
            holder.txt_unit.setVisibility(View.VISIBLE);
            // Of the four values, only these two make txt_place visible; the other two leave both
            // the place and owner lines hidden.
            if (mSubActivityName.equals("सांडपाण्याचा वापर")) {
                holder.txt_owner_name.setVisibility(View.GONE);
                holder.txt_place.setVisibility(View.VISIBLE);
                holder.txt_place.setText(String.format("%s : %s", App.getInstance().getString(R.string.spinner_sthan), mData.get(position).getNAME()));
                holder.txt_owner_name.setText(String.format("%s : %s", App.getInstance().getString(R.string.mark_mr), mData.get(position).getMARKS()));
            } else if (mSubActivityName.equals("वृक्ष संवर्धन")) {
                holder.txt_owner_name.setVisibility(View.GONE);
                holder.txt_place.setVisibility(View.VISIBLE);
                holder.txt_place.setText(String.format("%s : %s", App.getInstance().getString(R.string.spinner_sthan), mData.get(position).getNAME()));
                holder.txt_owner_name.setText(String.format("%s : %s", App.getInstance().getString(R.string.mark_mr), mData.get(position).getMARKS()));
            }
            // The unit text joins UNIT and the suffix from Utils.getUnit(TYPE) with no separator,
            // so a UNIT of 12 becomes 12 followed directly by that suffix.
            if (!TextUtils.isEmpty(mData.get(position).getTYPE()))
                holder.txt_unit.setText(String.format("%s%s", mData.get(position).getUNIT(), Utils.getUnit(mData.get(position).getTYPE())));

        } else {
            holder.txt_owner_name.setVisibility(View.VISIBLE);
            holder.txt_place.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE hides the unit text but keeps the space the view takes in
            // the layout.
            holder.txt_unit.setVisibility(View.INVISIBLE);
            holder.txt_place.setText(String.format("%s : %s", App.getInstance().getString(R.string.spinner_sthan), mData.get(position).getNAME()));
            // The owner line is the mati_pani_satha1 label, the VOLUME value and the ghan_meter
            // resource joined with no spaces added.
            holder.txt_owner_name.setText(String.format("%s%s%s", App.getInstance().getString(R.string.mati_pani_satha1), mData.get(position).getVOLUME(), App.getInstance().getString(R.string.ghan_meter)));
        }
        // The date view is reused for the work type, and it is hidden for the same two TYPE values
        // that show the place line above.
        if (mSubActivityName.equals("सांडपाण्याचा वापर") || mSubActivityName.equals("वृक्ष संवर्धन")) {
            holder.txt_date.setVisibility(View.GONE);
        } else {
            holder.txt_date.setVisibility(View.VISIBLE);
            // TREATMENT is parsed as an integer: 1 selects the manpower label and any other number
            // selects the machine label. A null or non-numeric value throws NumberFormatException.
            if (Integer.parseInt(mData.get(position).getTREATMENT()) == 1)
                holder.txt_date.setText(String.format("%s:%s", App.getInstance().getString(R.string.work_type), App.getInstance().getString(R.string.manpower)));
            else
                holder.txt_date.setText(String.format("%s:%s", App.getInstance().getString(R.string.work_type), App.getInstance().getString(R.string.machine)));
        }
        // The type text is set to an empty string rather than left alone, so a recycled row does
        // not keep the previous item's type.
        if (!TextUtils.isEmpty(mData.get(position).getTYPE()))
            holder.txt_type.setText(mData.get(position).getTYPE());
        else
            holder.txt_type.setText("");
    }

    /**
     * Holds the row's views and installs the click listeners once per holder rather than on every
     * bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        final ImageView img_edit;
        final ImageView img_delete;
        final TextView txt_place, txt_type, txt_owner_name, txt_unit, txt_date;

        ViewHolder(View itemView) {
            super(itemView);
            img_edit = (ImageView) itemView.findViewById(R.id.img_edit);
            img_delete = (ImageView) itemView.findViewById(R.id.img_delete);
            img_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition() is read at click time, so the index matches the row's
                    // current place after inserts or removals, not the position it was bound at.
                    mActivity.editMojMapManpower(getAdapterPosition());
                }
            });
            img_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is stored before the attach check, so it is recorded even when
                    // no dialog is shown.
                    map.put("delete", getAdapterPosition());
                    // The dialog needs a host activity. If the fragment is detached, the tap does
                    // nothing further.
                    if (mActivity != null && mActivity.getActivity() != null) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity.getActivity(), R.style.AppCompatAlertDialogStyle);
                        builder.setTitle(App.getInstance().getString(R.string.are_you_sure));
                        builder.setMessage(App.getInstance().getString(R.string.want_to_delete));
                        builder.setPositiveButton(App.getInstance().getString(R.string.yes), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                // The position is read again when Yes is pressed, and the row is
                                // deleted through the fragment before the event is logged with
                                // status yes.
                                mActivity.deleteMojMapManpower(getAdapterPosition());
                                map.put("status", "yes");
                                Utils.trackAppEvents(App.getInstance().getString(R.string.f_list_item_selected), map);
                            }
                        });
                        builder.setNegativeButton(App.getInstance().getString(R.string.no), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                // Choosing No only logs the event; the dialog closes on its own,
                                // as it does for any AlertDialog button.
                                map.put("status", "no");
                                Utils.trackAppEvents(App.getInstance().getString(R.string.f_list_item_selected), map);
                            }
                        });
                        builder.show();
                    }

                }
            });
            txt_place = (TextView) itemView.findViewById(R.id.txt_place);
            txt_type = (TextView) itemView.findViewById(R.id.txt_type);
            txt_owner_name = (TextView) itemView.findViewById(R.id.txt_owner_name);
            txt_unit = (TextView) itemView.findViewById(R.id.txt_unit);
            txt_date = (TextView) itemView.findViewById(R.id.txt_date);
        }
    }
}
