/*
 * Binds one summary card per planning entry for NiyojanPlanningSummaryFragment and reads two
 * totals for the entry's type from the app database on every bind, instead of taking them from the
 * bean. A tap on a card reads its current position, logs the type through a shared analytics map
 * and passes the type string to the fragment's cardClick.
 */
package com.elsazo.modules.niyojan.adapters;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.modules.niyojan.fragments.NiyojanPlanningSummaryFragment;
import com.elsazo.modules.niyojan.models.NiyojanPlanningBean;
import com.elsazo.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class NiyojanPlanningSummaryAdapter extends RecyclerView.Adapter<NiyojanPlanningSummaryAdapter.ViewHolder> {
    private final NiyojanPlanningSummaryFragment fragment;
    private ArrayList<NiyojanPlanningBean> mData;

    /**
     * Shared by all cards; only the "Page" and "click" keys are ever set, so each event carries
     * the type clicked most recently.
     */
    private final Map<String, Object> map = new HashMap<>();

    //Adapter constructor
    public NiyojanPlanningSummaryAdapter(NiyojanPlanningSummaryFragment fragment, ArrayList<NiyojanPlanningBean> mData) {
        this.mData = mData;
        this.fragment = fragment;
        map.put("Page", App.getInstance().getString(R.string.niyojanacha_saransh));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        final View view;
        final LinearLayout layout_water_save_summary;
        final TextView txt_title;
        final TextView txt_current;
        final TextView txt_previous;
        final CardView mainCard;


        ViewHolder(View itemView) {

            super(itemView);
            view = itemView.findViewById(R.id.view);
            layout_water_save_summary = itemView.findViewById(R.id.layout_water_save_summary);
            txt_title = itemView.findViewById(R.id.txt_title);
            txt_current = itemView.findViewById(R.id.txt_current);
            txt_previous = itemView.findViewById(R.id.txt_previous);
            mainCard = itemView.findViewById(R.id.mainCard);
            mainCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.trackAppEvent(App.getInstance().getString(R.string.niyojan_planning_summary_adapter_main_card));
                    int pos = getAdapterPosition();
                    // NO_POSITION covers a tap that arrives while the card is being removed or
                    // rebound; types rejected by Utils.isValidString never reach cardClick.
                    if (pos != RecyclerView.NO_POSITION && Utils.isValidString(mData.get(pos).getTYPE())) {
                        String type = mData.get(pos).getTYPE();
                        map.put("click", type);
                        Utils.trackAppEvents(App.getInstance().getString(R.string.f_list_item_selected), map);
                        fragment.cardClick(type);
                    }
                }
            });
        }
    }

    @Override
    public void onViewRecycled(ViewHolder holder) {
        super.onViewRecycled(holder);

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        View listItem = layoutInflater.inflate(R.layout.each_niyojan_summary, parent, false);

        return new ViewHolder(listItem);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Rows whose type is null are shown blank.
        if (mData.get(position).getTYPE() != null) {

            String type = mData.get(position).getTYPE();
            // The water-saving summary block and the view next to it appear only for this one
            // type; every other type hides them, which also resets recycled cards.
            if (type.equals("सांडपाण्याचा वापर")) {
                holder.layout_water_save_summary.setVisibility(View.VISIBLE);
                holder.view.setVisibility(View.VISIBLE);

            } else {
                holder.layout_water_save_summary.setVisibility(View.GONE);
                holder.view.setVisibility(View.GONE);
            }


            // Both totals are queried on every bind, keyed by the type together with "unit" and
            // "treatment", so a rebind shows current database values without mData being reloaded.
            int count = App.getDBInstance().getCurrentCntNiyojanPlanning("" + type, "unit");
            int previouscount = App.getDBInstance().getCurrentCntNiyojanPlanning("" + type, "treatment");

            // The title shows the unit total with its suffix even when the total is zero, while
            // the current cell shows "-" for zero; a count of 0 gives a title ending in "0" plus
            // the suffix, next to a "-" cell.
            holder.txt_title.setText(type + "\n" + count + Utils.getUnit(type));
            if (count == 0)
                holder.txt_current.setText("-");
            else
                holder.txt_current.setText(String.valueOf(count));

            if (previouscount == 0)
                holder.txt_previous.setText("-");
            else
                holder.txt_previous.setText(String.valueOf(previouscount));
        } else {
            // Every field is reset so a recycled card does not keep values from its previous type.
            holder.layout_water_save_summary.setVisibility(View.GONE);
            holder.view.setVisibility(View.GONE);
            holder.txt_title.setText("");
            holder.txt_current.setText("-");
            holder.txt_previous.setText("-");
        }
    }
}
