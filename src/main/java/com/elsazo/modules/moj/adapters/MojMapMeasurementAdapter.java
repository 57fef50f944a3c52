/*
 * Binds MeasurementDetailsBean rows into the same each_niyojan layout used by the manpower list
 * and sends edit and delete taps to the owning MojMapDetailsListFragment. onBindViewHolder fills a
 * name line, an area line and one optional value line, and colours a status view from IS_SYNCH. A
 * delete tap opens a Yes/No dialog, records the choice in one event map shared across all rows and
 * logs it through Utils.trackAppEvents. Only Yes calls deleteMeasurement.
 */
package com.elsazo.modules.moj.adapters;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.model.MeasurementDetailsBean;
import com.elsazo.modules.moj.fragments.MojMapDetailsListFragment;
import com.elsazo.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MojMapMeasurementAdapter extends RecyclerView.Adapter<MojMapMeasurementAdapter.ViewHolder> {
    private final ArrayList<MeasurementDetailsBean> mData;
    private final MojMapDetailsListFragment mActivity;
    /**
     * Shared by every row: Page is fixed at construction, while delete and status are replaced on
     * each tap.
     */
    private final Map<String, Object> map = new HashMap<>();

    public MojMapMeasurementAdapter(MojMapDetailsListFragment mActivity, ArrayList<MeasurementDetailsBean> elements) {
        this.mActivity = mActivity;
        this.mData = elements;
        map.put("Page", App.getInstance().getString(R.string.mokmap_work_yadi));
    }

    @Override
    public MojMapMeasurementAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.each_niyojan, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public int getItemCount() {
        // mData is the caller's list held by reference, so the count follows that list once the
        // fragment notifies the adapter.
        return mData.size();
    }

    @Override
    public void onBindViewHolder(final MojMapMeasurementAdapter.ViewHolder holder, final int position) {
        holder.txt_place.setText(String.format("%s : %s", App.getInstance().getString(R.string.shetkari_nav), mData.get(position).getMEASUREMENT_SHETKARINAME()));

        // Both checks write txt_type, so when both values are present the soil-tested amount wins.
        // When neither is present, txt_type is left empty.
        holder.txt_type.setText("");
        // A value counts only when it is non-null and non-empty, and each formatted line ends with
        // a newline. The empty-string reset above is needed because holders are recycled.
        if (mData.get(position).getMEASUREMENT_WATERSAVED_AREA() != null && !mData.get(position).getMEASUREMENT_WATERSAVED_AREA().equalsIgnoreCase(""))
            holder.txt_type.setText(String.format("%s : %s%s\n", App.getInstance().getString(R.string.total_jalbachat_area), mData.get(position).getMEASUREMENT_WATERSAVED_AREA(), App.getInstance().getString(R.string.pragati_ahwal_hector__mr)));
        if (mData.get(position).getMEASUREMENT_SOIL_TESTED_AMOUNT() != null && !mData.get(position).getMEASUREMENT_SOIL_TESTED_AMOUNT().equalsIgnoreCase(""))
            holder.txt_type.setText(String.format("%s : %s%s\n", App.getInstance().getString(R.string.mati_namuna_tapasani), mData.get(position).getMEASUREMENT_SOIL_TESTED_AMOUNT(), App.getInstance().getString(R.string.pragati_ahwal_hector__mr)));

        // The area line is always shown, with the same unit resource appended directly after
        // MEASUREMENT_AREA.
        holder.txt_owner_name.setText(String.format("%s : %s%s", App.getInstance().getString(R.string.vahivat_shetra), mData.get(position).getMEASUREMENT_AREA(), App.getInstance().getString(R.string.pragati_ahwal_hector__mr)));
        // The unit view is hidden but keeps its space. This holder never looks up txt_date, so
        // that view stays as the layout defines it.
        holder.txt_unit.setVisibility(View.INVISIBLE);
        // Only the text false, in any letter case, gives red; any other value, such as true or an
        // empty string, gives green. A null IS_SYNCH throws, because equalsIgnoreCase is called on
        // it.
        if (mData.get(position).getIS_SYNCH().equalsIgnoreCase("false")) {
            holder.viewstatus.setBackgroundColor(mActivity.getResources().getColor(R.color.red));
        } else {
            holder.viewstatus.setBackgroundColor(mActivity.getResources().getColor(R.color.green));
        }
    }

    /**
     * Unlike the manpower holder, this one also binds viewstatus and does not bind txt_date.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        final ImageView img_edit;
        final ImageView img_delete;
        final View viewstatus;
        final TextView txt_place, txt_type, txt_owner_name, txt_unit;

        ViewHolder(final View itemView) {
            super(itemView);
            img_edit = (ImageView) itemView.findViewById(R.id.img_edit);
            viewstatus = itemView.findViewById(R.id.viewstatus);

            img_delete = (ImageView) itemView.findViewById(R.id.img_delete);
            img_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Edit goes to editMojMapWaterSave with the position read at click time, which
                    // stays correct after earlier rows are removed.
                    mActivity.editMojMapWaterSave(getAdapterPosition());
                }
            });
            img_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Here the position is stored only once the fragment has a host activity, so a
                    // tap while the fragment is detached records nothing.
                    if (mActivity != null && mActivity.getActivity() != null) {
                        map.put("delete", getAdapterPosition());
                        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity.getActivity(), R.style.AppCompatAlertDialogStyle);
                        builder.setTitle(App.getInstance().getString(R.string.are_you_sure));
                        builder.setMessage(App.getInstance().getString(R.string.want_to_delete));
                        builder.setPositiveButton(App.getInstance().getString(R.string.yes), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                // The yes event is logged before deleteMeasurement runs, and the
                                // position is read again when Yes is pressed.
                                map.put("status", "yes");
                                Utils.trackAppEvents(App.getInstance().getString(R.string.f_list_item_selected), map);
                                mActivity.deleteMeasurement(getAdapterPosition());
                            }
                        });
                        builder.setNegativeButton(App.getInstance().getString(R.string.no), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                map.put("status", "no");
                                Utils.trackAppEvents(App.getInstance().getString(R.string.f_list_item_selected), map);
                                // The dialog is dismissed explicitly after logging, which an
                                // AlertDialog button press would also do on its own.
                                dialog.dismiss();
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
        }
    }
}
