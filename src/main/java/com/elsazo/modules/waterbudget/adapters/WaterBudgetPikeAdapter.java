/*
 * Shows one editable row per pike entry of a water budget section. Each row has a spinner to pick
 * the pike, a count, a capacity, and a storage value computed as count times capacity. The section
 * code given at construction picks which of eight activity-owned lists backs the rows. Every read
 * and write goes through switch-based helpers on that code, so the activity's list is shared state
 * edited in place. Binding fills the fields from the model before attaching watchers. Spinner
 * picks and edits write back to the model and call totalPike; delete removes the entry and asks
 * the activity to recompute the section total.
 */
package com.elsazo.modules.waterbudget.adapters;

import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.modules.waterbudget.activities.WaterBudgetActivity;
import com.elsazo.modules.waterbudget.models.WaterBudgetPike;
import com.elsazo.modules.waterbudget.utils.PikeConstants;
import com.elsazo.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/*
 Adapter for Pike's names and the capacity
 */
public class WaterBudgetPikeAdapter extends RecyclerView.Adapter<WaterBudgetPikeAdapter.ViewHolder> {
    /**
     * Owner of the eight per-section lists that this adapter reads and mutates directly; it also
     * receives the totalPike and setTotal calls after edits.
     */
    private final WaterBudgetActivity mActivity;
    /**
     * Section code such as "1.a" or "4.b". Only the eight codes handled in the switches reach any
     * data; any other code gives zero rows, a null entry and an empty spinner.
     */
    private final String currentSection;
    /**
     * One spinner adapter built once and set on every row's spinner, so all rows of a section
     * offer the same labels in the same order.
     */
    private final ArrayAdapter<String> dataReasonAdapter;

    public WaterBudgetPikeAdapter(WaterBudgetActivity activity, String currentSection) {
        mActivity = activity;
        this.currentSection = currentSection;
        // Labels are the sorted keys of the section's capacity map, so a spinner index means the
        // same pike in every row.
        List<String> mPikeTypeList = getPikeList();
        dataReasonAdapter = new ArrayAdapter<>(mActivity,
                R.layout.spinner_item, mPikeTypeList);
        dataReasonAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemLayoutView = LayoutInflater.from(viewGroup.getContext()).inflate(
                R.layout.each_water_budget_pike, viewGroup, false);
        return new ViewHolder(itemLayoutView);
    }

    /**
     * Row count comes from whichever activity list matches the section code; an unknown code falls
     * through the switch and returns 0.
     */
    @Override
    public int getItemCount() {
        int size = 0;
        switch (currentSection) {
            case "1.a":
                size = mActivity.mDataListPike_1a.size();
                break;
            case "1.b":
                size = mActivity.mDataListPike_1b.size();
                break;
            case "2.a":
                size = mActivity.mDataListPike_2a.size();
                break;
            case "2.b":
                size = mActivity.mDataListPike_2b.size();
                break;
            case "3.a":
                size = mActivity.mDataListPike_3a.size();
                break;
            case "3.b":
                size = mActivity.mDataListPike_3b.size();
                break;
            case "4.a":
                size = mActivity.mDataListPike_4a.size();
                break;
            case "4.b":
                size = mActivity.mDataListPike_4b.size();
                break;
        }
        return size;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The holder's adapter position is used rather than the position argument, the same index
        // the listeners later use to write back.
        final WaterBudgetPike mData = getPikeObject(holder.getAdapterPosition());

        if (mData != null) {
            // Capacity can be typed only when the entry's name equals this fixed string; for any
            // other name it comes from the capacity table via the spinner.
            if (mData.getNAME().equals("\u0907\u0924\u0930")) {
                holder.edtCapacity.setEnabled(true);
            } else {
                holder.edtCapacity.setEnabled(false);
            }

            holder.spinnerName.setVisibility(View.VISIBLE);
            holder.spinnerName.setAdapter(dataReasonAdapter);
            // TYPE holds the spinner index as text, written by setType, so parseInt restores it; a
            // null TYPE leaves the spinner at its default item. Passing false selects without
            // animation.
            if (mData.getTYPE() != null) {
                holder.spinnerName.setSelection(Integer.parseInt(mData.getTYPE()), false);
            }

            // A recycled holder still carries the watcher from its previous bind, which would
            // otherwise keep writing into the old position's entry.
            holder.edtName.removeTextChangedListener(holder.nameWatcher);
            holder.edtName.addTextChangedListener(holder.nameWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    try {
                        // An empty field and a non-empty one both end up as the entry's name, the
                        // empty case as "".
                        if (holder.edtName.getText().toString().length() != 0) {
                            setName(holder.getAdapterPosition(), holder.edtName.getText().toString());
                        } else {
                            setName(holder.getAdapterPosition(), "");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });

            // On each selection the index is stored, the capacity is chosen and written to field
            // and model, storage is recomputed, and totals are refreshed. Any exception, including
            // a failed parse, is printed and the rest of the update is skipped.
            holder.spinnerName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    try {
                        double capacity = 0.0;
                        // The index is stored as text; picking the third label stores "2".
                        setType(holder.getAdapterPosition(), "" + i);
                        // For the fixed name, a capacity already stored on the entry takes
                        // priority over the table value, so a hand-typed capacity survives
                        // re-selection.
                        if (mData.getNAME().equals("\u0907\u0924\u0930")) {
                            holder.edtCapacity.setEnabled(true);
                            if (Utils.isValidString(mData.getCAPACITY())) {
                                capacity = Double.valueOf(mData.getCAPACITY());
                            } else {
                                capacity = getChangeCapacity(String.valueOf(holder.spinnerName.getAdapter().getItem(i)));
                            }
                        } else {
                            holder.edtCapacity.setEnabled(false);
                            capacity = getChangeCapacity(String.valueOf(holder.spinnerName.getAdapter().getItem(i)));
                        }
                        // Once binding has attached the capacity watcher, this setText also runs
                        // it, so storage and model fields are updated from the new text before the
                        // lines below repeat the work.
                        holder.edtCapacity.setText(String.valueOf(capacity));
                        setCapacity(holder.getAdapterPosition(), String.valueOf(capacity));

                        // Without a count there is no storage, so both the field and the model
                        // value are blanked.
                        if (holder.txtCount.getText().toString().length() == 0) {
                            holder.txtStorage.setText("");
                            setStorage(holder.getAdapterPosition(), "");
                        } else {

                            //Calculation Storage = Count*Capacity
                            float Storage = Float.parseFloat(holder.txtCount.getText().toString()) *
                                    Float.parseFloat(holder.edtCapacity.getText().toString());

                            holder.txtStorage.setText(Storage + "");

                            //Calculation Storage = Count*Capacity
                            float Storages = Float.parseFloat(holder.txtCount.getText().toString()) *
                                    Float.parseFloat(holder.edtCapacity.getText().toString());

                            setStorage(holder.getAdapterPosition(), Storages + "");
                        }

                        // The activity sums all entries after the model holds the new capacity and
                        // storage.
                        mActivity.totalPike();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

            // The name field is hidden and its watcher stays attached; the spinner is the visible
            // way to choose the pike.
            holder.edtName.setVisibility(View.GONE);

            // The previous bind's watchers are removed and these fields are filled before this
            // bind's watchers are attached, so filling them does not write back through any watcher.
            holder.txtCount.removeTextChangedListener(holder.countWatcher);
            holder.edtCapacity.removeTextChangedListener(holder.capacityWatcher);
            holder.txtCount.setText(Utils.isValidString(mData.getCOUNT()) ? mData.getCOUNT() : "");
            holder.edtCapacity.setText(Utils.isValidString(mData.getCAPACITY()) ? mData.getCAPACITY() : "");
            holder.txtStorage.setText(Utils.isValidString(mData.getSTORAGE()) ? mData.getSTORAGE() : "");

            // Runs on every count edit. It keeps the model's count and storage in step with the
            // two fields and then refreshes totals.
            holder.txtCount.addTextChangedListener(holder.countWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // A lone "." would make Float.parseFloat throw, so it is replaced by "0." and
                    // the caret moved to the end. That setText re-enters this watcher with "0."
                    // before the outer call continues.
                    if (s.toString().equalsIgnoreCase(".")) {
                        holder.txtCount.setText("0.");
                        holder.txtCount.setSelection(holder.txtCount.getText().length());
                    }
                    // Storage is computed only when both fields have text. For example, count "3"
                    // and capacity "2.5" give 7.5, stored as "7.5".
                    if (holder.edtCapacity.getText().toString().length() != 0 && holder.txtCount.getText().toString().length() != 0) {
                        //Calculation Storage = Count*Capacity
                        float Storages = Float.parseFloat(holder.txtCount.getText().toString()) * Float.parseFloat(holder.edtCapacity.getText().toString());
                        holder.txtStorage.setText(Storages + "");


                        Log.i("Text Changed", "Position : " + holder.getAdapterPosition() + " Count + " + holder.txtCount.getText().toString());

                        setCount(holder.getAdapterPosition(), holder.txtCount.getText().toString());
                        setStorage(holder.getAdapterPosition(), Storages + "");
                    } else {
                        // If either field is empty, both count and storage in the model are
                        // blanked, even when only the capacity is missing.
                        holder.txtStorage.setText("");

                        setCount(holder.getAdapterPosition(), "");
                        setStorage(holder.getAdapterPosition(), "");

                        Log.i("Text Changed", "Position : " + holder.getAdapterPosition() + " Count + " + holder.txtCount.getText().toString());
                    }
                    mActivity.totalPike();
                }
            });
            // Same flow as the count watcher, but it also copies the capacity text into the model.
            // That makes it the path by which a typed or spinner-set capacity reaches the entry.
            holder.edtCapacity.addTextChangedListener(holder.capacityWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Same "." to "0." rewrite as for count, so the parse below gets a number.
                    if (s.toString().equalsIgnoreCase(".")) {
                        holder.edtCapacity.setText("0.");
                        holder.edtCapacity.setSelection(holder.edtCapacity.getText().length());
                    }
                    if (holder.edtCapacity.getText().toString().length() != 0 && holder.txtCount.getText().toString().length() != 0) {
                        //Calculation Storage = Count*Capacity
                        float Storages = Float.parseFloat(holder.txtCount.getText().toString()) *
                                Float.parseFloat(holder.edtCapacity.getText().toString());
                        holder.txtStorage.setText(Storages + "");

                        Log.i("Text Changed", "Position : " + holder.getAdapterPosition() + " Count + " + holder.txtCount.getText().toString());

                        setStorage(holder.getAdapterPosition(), Storages + "");
                        setCount(holder.getAdapterPosition(), holder.txtCount.getText().toString());
                        setCapacity(holder.getAdapterPosition(), holder.edtCapacity.getText().toString());
                    } else {
                        // With either field empty, storage, count and capacity in the model are
                        // all blanked together.
                        holder.txtStorage.setText("");

                        setStorage(holder.getAdapterPosition(), "");
                        setCount(holder.getAdapterPosition(), "");

                        Log.i("Text Changed", "holder.getAdapterPosition() : " + holder.getAdapterPosition() + " Count + " + holder.txtCount.getText().toString());

                        setCapacity(holder.getAdapterPosition(), "");
                    }

                    //Calculation Storage
                    mActivity.totalPike();
                }
            });

            // The event is tracked before the position check, so it is logged even when the row is
            // no longer bound.
            holder.imgDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Map<String, Object> params = new HashMap<>();
                    params.put("Page", "WaterBudgetActivity");
                    params.put("Delete", holder.getAdapterPosition());

                    Utils.trackAppEvents(App.getInstance().getResources().getString(R.string.f_list_item_selected), params);

                    // A holder detached from the adapter reports NO_POSITION, and removing index
                    // -1 from the list would throw.
                    if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // Later entries shift down by one, which is why the full refresh follows so
                    // rows rebind to their new indices.
                    removePikeObject(holder.getAdapterPosition());
                    notifyItemRemoved(holder.getAdapterPosition());
                    notifyDataSetChanged();
                    // The activity recomputes the section total after the entry is gone.
                    changeLayout();
                }
            });
        }
    }

    // Capacity of the selected pike; the ".a" sections use 60% of the listed value
    private double getChangeCapacity(final String string) {
        // The label comes from the spinner, which lists this same map's keys, so the lookup finds
        // a value. For example, a listed 10.0 gives 6.0 in "2.a" and 10.0 in "2.b". An unknown
        // section returns 0.
        switch (currentSection) {
            case "1.a":
                return (new PikeConstants().getVarshikBarMahiPikeList().get(string)) * 0.6;
            case "1.b":
                return (new PikeConstants().getVarshikBarMahiPikeList().get(string));
            case "2.a":
                return (new PikeConstants().getKharipPikeList().get(string)) * 0.6;
            case "2.b":
                return (new PikeConstants().getKharipPikeList().get(string));
            case "3.a":
                return (new PikeConstants().getRabbiList().get(string)) * 0.6;
            case "3.b":
                return (new PikeConstants().getRabbiList().get(string));
            case "4.a":
                return (new PikeConstants().getUnhaliPikeList().get(string)) * 0.6;
            case "4.b":
                return (new PikeConstants().getUnhaliPikeList().get(string));
            default:
                return 0;
        }
    }

    /**
     * Hands the section code to the activity so it can refresh that section's total.
     */
    private void changeLayout() {
        mActivity.setTotal(currentSection);
    }

    /**
     * The starting empty TreeMap is what an unknown section keeps, so the result is then an empty
     * list.
     */
    private List<String> getPikeList() {
        List<String> list = new ArrayList<>();
        TreeMap<String, Double> typeMap = new TreeMap<>();

        switch (currentSection) {
            case "1.a":
            case "1.b":
                typeMap = new PikeConstants().getVarshikBarMahiPikeList();
                break;
            case "2.a":
            case "2.b":
                typeMap = new PikeConstants().getKharipPikeList();
                break;
            case "3.a":
            case "3.b":
                typeMap = new PikeConstants().getRabbiList();
                break;
            case "4.a":
            case "4.b":
                typeMap = new PikeConstants().getUnhaliPikeList();
                break;
            default:
                break;
        }

        Object obj;
        // A TreeMap iterates its keys in ascending order, which fixes the label order and
        // therefore what each stored TYPE index refers to.
        for (Map.Entry entry : typeMap.entrySet()) {
            obj = entry.getKey();
            list.add((String) obj);
        }

        return list;
    }

    /**
     * Returns null for an unknown section, which onBindViewHolder checks before touching any
     * field. An index outside the list throws from get.
     */
    private WaterBudgetPike getPikeObject(int pos) {
        WaterBudgetPike pike = null;

        switch (currentSection) {
            case "1.a":
                pike = mActivity.mDataListPike_1a.get(pos);
                break;
            case "1.b":
                pike = mActivity.mDataListPike_1b.get(pos);
                break;
            case "2.a":
                pike = mActivity.mDataListPike_2a.get(pos);
                break;
            case "2.b":
                pike = mActivity.mDataListPike_2b.get(pos);
                break;
            case "3.a":
                pike = mActivity.mDataListPike_3a.get(pos);
                break;
            case "3.b":
                pike = mActivity.mDataListPike_3b.get(pos);
                break;
            case "4.a":
                pike = mActivity.mDataListPike_4a.get(pos);
                break;
            case "4.b":
                pike = mActivity.mDataListPike_4b.get(pos);
                break;
        }
        return pike;
    }

    /**
     * Deletes the entry at pos from the section's list in the activity; the lists are shared, so
     * the activity sees the removal at once.
     */
    private void removePikeObject(int pos) {
        switch (currentSection) {
            case "1.a":
                mActivity.mDataListPike_1a.remove(pos);
                break;
            case "1.b":
                mActivity.mDataListPike_1b.remove(pos);
                break;
            case "2.a":
                mActivity.mDataListPike_2a.remove(pos);
                break;
            case "2.b":
                mActivity.mDataListPike_2b.remove(pos);
                break;
            case "3.a":
                mActivity.mDataListPike_3a.remove(pos);
                break;
            case "3.b":
                mActivity.mDataListPike_3b.remove(pos);
                break;
            case "4.a":
                mActivity.mDataListPike_4a.remove(pos);
                break;
            case "4.b":
                mActivity.mDataListPike_4b.remove(pos);
                break;
        }
    }

    /**
     * Writes the name into the entry at pos in the section's list; an unknown section leaves every
     * list unchanged.
     */
    private void setName(int pos, String data) {
        switch (currentSection) {
            case "1.a":
                mActivity.mDataListPike_1a.get(pos).setNAME(data);
                break;
            case "1.b":
                mActivity.mDataListPike_1b.get(pos).setNAME(data);
                break;
            case "2.a":
                mActivity.mDataListPike_2a.get(pos).setNAME(data);
                break;
            case "2.b":
                mActivity.mDataListPike_2b.get(pos).setNAME(data);
                break;
            case "3.a":
                mActivity.mDataListPike_3a.get(pos).setNAME(data);
                break;
            case "3.b":
                mActivity.mDataListPike_3b.get(pos).setNAME(data);
                break;
            case "4.a":
                mActivity.mDataListPike_4a.get(pos).setNAME(data);
                break;
            case "4.b":
                mActivity.mDataListPike_4b.get(pos).setNAME(data);
                break;
        }
    }

    /**
     * Stores the count text on the entry at pos, "" when the count or capacity field is empty.
     */
    private void setCount(int pos, String data) {
        switch (currentSection) {
            case "1.a":
                mActivity.mDataListPike_1a.get(pos).setCOUNT(data);
                break;
            case "1.b":
                mActivity.mDataListPike_1b.get(pos).setCOUNT(data);
                break;
            case "2.a":
                mActivity.mDataListPike_2a.get(pos).setCOUNT(data);
                break;
            case "2.b":
                mActivity.mDataListPike_2b.get(pos).setCOUNT(data);
                break;
            case "3.a":
                mActivity.mDataListPike_3a.get(pos).setCOUNT(data);
                break;
            case "3.b":
                mActivity.mDataListPike_3b.get(pos).setCOUNT(data);
                break;
            case "4.a":
                mActivity.mDataListPike_4a.get(pos).setCOUNT(data);
                break;
            case "4.b":
                mActivity.mDataListPike_4b.get(pos).setCOUNT(data);
                break;
        }
    }

    /**
     * Stores the capacity text on the entry at pos. The spinner path writes String.valueOf of a
     * double, so a whole number appears as, for example, "6.0".
     */
    private void setCapacity(int pos, String data) {
        switch (currentSection) {
            case "1.a":
                mActivity.mDataListPike_1a.get(pos).setCAPACITY(data);
                break;
            case "1.b":
                mActivity.mDataListPike_1b.get(pos).setCAPACITY(data);
                break;
            case "2.a":
                mActivity.mDataListPike_2a.get(pos).setCAPACITY(data);
                break;
            case "2.b":
                mActivity.mDataListPike_2b.get(pos).setCAPACITY(data);
                break;
            case "3.a":
                mActivity.mDataListPike_3a.get(pos).setCAPACITY(data);
                break;
            case "3.b":
                mActivity.mDataListPike_3b.get(pos).setCAPACITY(data);
                break;
            case "4.a":
                mActivity.mDataListPike_4a.get(pos).setCAPACITY(data);
                break;
            case "4.b":
                mActivity.mDataListPike_4b.get(pos).setCAPACITY(data);
                break;
        }
    }

    /**
     * Stores storage text, the float product turned into a string, such as "7.5", or "" when it
     * cannot be computed.
     */
    private void setStorage(int pos, String data) {
        switch (currentSection) {
            case "1.a":
                mActivity.mDataListPike_1a.get(pos).setSTORAGE(data);
                break;
            case "1.b":
                mActivity.mDataListPike_1b.get(pos).setSTORAGE(data);
                break;
            case "2.a":
                mActivity.mDataListPike_2a.get(pos).setSTORAGE(data);
                break;
            case "2.b":
                mActivity.mDataListPike_2b.get(pos).setSTORAGE(data);
                break;
            case "3.a":
                mActivity.mDataListPike_3a.get(pos).setSTORAGE(data);
                break;
            case "3.b":
                mActivity.mDataListPike_3b.get(pos).setSTORAGE(data);
                break;
            case "4.a":
                mActivity.mDataListPike_4a.get(pos).setSTORAGE(data);
                break;
            case "4.b":
                mActivity.mDataListPike_4b.get(pos).setSTORAGE(data);
                break;
        }
    }

    /**
     * Stores the spinner index as text; onBindViewHolder parses it back to reselect the same
     * label.
     */
    private void setType(int pos, String position) {
        switch (currentSection) {
            case "1.a":
                mActivity.mDataListPike_1a.get(pos).setTYPE(position);
                break;
            case "1.b":
                mActivity.mDataListPike_1b.get(pos).setTYPE(position);
                break;
            case "2.a":
                mActivity.mDataListPike_2a.get(pos).setTYPE(position);
                break;
            case "2.b":
                mActivity.mDataListPike_2b.get(pos).setTYPE(position);
                break;
            case "3.a":
                mActivity.mDataListPike_3a.get(pos).setTYPE(position);
                break;
            case "3.b":
                mActivity.mDataListPike_3b.get(pos).setTYPE(position);
                break;
            case "4.a":
                mActivity.mDataListPike_4a.get(pos).setTYPE(position);
                break;
            case "4.b":
                mActivity.mDataListPike_4b.get(pos).setTYPE(position);
                break;
        }
    }

    /**
     * Holds the row's views, found once per inflated layout, plus the watchers attached by the
     * latest bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        final EditText txtCount;
        final TextView txtStorage;
        final Spinner spinnerName;
        final ImageView imgDelete;
        final EditText edtName;
        final EditText edtCapacity;
        /**
         * These three start null and are replaced on every bind. Each bind removes the previous
         * watcher before adding a new one, so a field never has more than one of this adapter's
         * watchers.
         */
        TextWatcher nameWatcher;
        TextWatcher countWatcher;
        TextWatcher capacityWatcher;

        ViewHolder(View itemView) {
            super(itemView);
            txtCount = (EditText) itemView.findViewById(R.id.count);
            spinnerName = (Spinner) itemView.findViewById(R.id.name);
            txtStorage = (TextView) itemView.findViewById(R.id.storage);
            edtCapacity = (EditText) itemView.findViewById(R.id.capacity);
            edtName = (EditText) itemView.findViewById(R.id.edtName);
            imgDelete = (ImageView) itemView.findViewById(R.id.imgDelete);
        }
    }
}
