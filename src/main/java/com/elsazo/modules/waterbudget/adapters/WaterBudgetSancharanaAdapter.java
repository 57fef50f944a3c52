/*
 * Binds each entry of the activity's mDataListSanraachana to a row with a type spinner, an
 * optional custom-name field, count and capacity fields and a storage readout. Storage is derived
 * as count × capacity whenever count, capacity or type changes, shown rounded to four places and
 * written back as a string into the same shared list. The activity's from field sets the mode: 1
 * attaches the spinner listener and count watcher, any other value disables the spinner and count,
 * and 2 also disables the name and capacity fields. After a count, capacity or type change the
 * listeners call mActivity.totalSaveWaterBefore().
 */
package com.elsazo.modules.waterbudget.adapters;

import android.content.res.Resources;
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
import android.widget.Spinner;
import android.widget.TextView;

import com.elsazo.R;
import com.elsazo.modules.waterbudget.activities.WaterBudgetActivity;
import com.elsazo.modules.waterbudget.models.WaterBudgetSancharana;
import com.elsazo.utils.Utils;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

public class WaterBudgetSancharanaAdapter extends RecyclerView.Adapter<WaterBudgetSancharanaAdapter.ViewHolder> {
    private final WaterBudgetActivity mActivity;
    /**
     * One spinner adapter built once and shared by every row's spinner.
     */
    private final ArrayAdapter<String> dataReasonAdapter;
    /**
     * Capacities parallel to the type array: the entry at a spinner index is the fixed capacity
     * for that type.
     */
    private List<String> mSancharanaCapacity;

    /**
     * Both arrays are read once, and the two lists must line up index for index, since the
     * selected spinner index is used to look up the capacity.
     */
    public WaterBudgetSancharanaAdapter(WaterBudgetActivity mActivity) {
        this.mActivity = mActivity;
        Resources resources = mActivity.getResources();
        // A row's TYPE stores the selected index into this list as a decimal string, not the label
        // text.
        List<String> mSancharanaType = Arrays.asList(resources.getStringArray(R.array.items_array_sancharana_type));
        mSancharanaCapacity = Arrays.asList(resources.getStringArray(R.array.items_array_sancharana_capacity));
        dataReasonAdapter = new ArrayAdapter<>(mActivity, R.layout.spinner_item, mSancharanaType);
        dataReasonAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }

    @Override
    public WaterBudgetSancharanaAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.each_water_budget_sanrachana, parent, false);
        return new WaterBudgetSancharanaAdapter.ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // Row count follows the activity's list directly, so that list and this adapter's
        // notifications must stay in step.
        return mActivity.mDataListSanraachana.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // A recycled holder still carries the watchers from its previous bind; detaching them
        // first keeps the setText calls below from firing them, and stops one more watcher
        // stacking up on each bind.
        holder.txtCount.removeTextChangedListener(holder.countWatcher);
        holder.edtCapacity.removeTextChangedListener(holder.capacityWatcher);
        holder.edtName.removeTextChangedListener(holder.nameWatcher);


        // Only in mode 1 does the spinner get a selection listener.
        if (mActivity.from == 1) {
            holder.spinnerName.setAdapter(dataReasonAdapter);
            holder.spinnerName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int positionTypeSelected, long id) {
                    try {


                        // The row is found through holder.getAdapterPosition() at selection time,
                        // and TYPE is recorded before branching, so every branch leaves the model
                        // holding the chosen index.
                        mActivity.mDataListSanraachana.get(holder.getAdapterPosition()).setTYPE(positionTypeSelected + "");
                        // Index 0 carries no capacity: capacity and storage are cleared in both
                        // view and model.
                        if (positionTypeSelected == 0) {
                            holder.edtCapacity.setText("");
                            holder.txtStorage.setText("");
                            mActivity.mDataListSanraachana.get(holder.getAdapterPosition()).setCAPACITY("");
                            mActivity.mDataListSanraachana.get(holder.getAdapterPosition()).setSTORAGE("");
                            mActivity.mDataListSanraachana.get(holder.getAdapterPosition()).setTYPE(positionTypeSelected + "");


                        } else if (positionTypeSelected == 11) {
                            // Index 11 switches the row to free entry: the name field replaces the
                            // spinner, and capacity is made editable and blanked so it can be
                            // typed; the capacity watcher then stores it.
                            holder.edtName.setVisibility(View.VISIBLE);
                            holder.spinnerName.setVisibility(View.GONE);
                            holder.edtCapacity.setEnabled(true);
                            holder.edtCapacity.setText("");

                        } else {
                            // Any other index takes its fixed capacity from the parallel capacity
                            // array at the same index.
                            holder.edtCapacity.setText(mSancharanaCapacity.get(positionTypeSelected));
                            mActivity.mDataListSanraachana.get(holder.getAdapterPosition()).setCAPACITY(mSancharanaCapacity.get(positionTypeSelected));

                            // Without a count, storage cannot be derived, so it is blanked rather
                            // than left over from an earlier type.
                            if (holder.txtCount.getText().toString().length() == 0) {
                                holder.txtStorage.setText("");
                                mActivity.mDataListSanraachana.get(holder.getAdapterPosition()).setSTORAGE("");

                            } else {
                                // Storage is count × capacity.
                                BigDecimal bigDecimal1 = new BigDecimal(Float.parseFloat(holder.txtCount.getText().toString()) * Float.parseFloat(holder.edtCapacity.getText().toString()));
                                // The display is rounded to 4 places, half-even, while the model
                                // keeps the unrounded product. With count 3 and capacity
                                // 1.5, the view shows "4.5000" and the model stores "4.5".
                                bigDecimal1 = bigDecimal1.setScale(4, BigDecimal.ROUND_HALF_EVEN);
                                holder.txtStorage.setText(bigDecimal1.toPlainString() + "");

                                // The model value is the exact BigDecimal product of the two
                                // texts, narrowed to float before it is turned into a string.
                                mActivity.mDataListSanraachana.get(holder.getAdapterPosition()).setSTORAGE(new BigDecimal(holder.txtCount.getText().toString()).multiply(new BigDecimal(holder.edtCapacity.getText().toString())).floatValue() + "");

                            }


                        }
                        mActivity.totalSaveWaterBefore();
                    } catch (Exception e) {
                        // Any exception, such as a NumberFormatException for count text that does
                        // not parse, is printed; model updates made before it are kept.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        } else {
            // Outside mode 1 the spinner only displays the stored type: it gets the shared adapter
            // but no selection listener.
            holder.spinnerName.setEnabled(false);
            holder.spinnerName.setClickable(false);

            holder.spinnerName.setAdapter(dataReasonAdapter);
        }

        WaterBudgetSancharana dataItem = mActivity.mDataListSanraachana.get(holder.getAdapterPosition());

        // TYPE must hold a decimal index as written by the spinner listener; a null or non-numeric
        // value throws NumberFormatException here, which is not caught.
        if (Integer.parseInt(dataItem.getTYPE()) == 11) {
            holder.edtName.setVisibility(View.VISIBLE);
            holder.edtName.setText(dataItem.getNAME());
            holder.spinnerName.setVisibility(View.GONE);
            holder.spinnerName.setSelection(Integer.parseInt(dataItem.getTYPE()));
            holder.edtCapacity.setEnabled(true);

        } else {
            // Predefined types take their capacity from the array, so the field is read-only.
            holder.edtCapacity.setEnabled(false);
            holder.spinnerName.setVisibility(View.VISIBLE);
            holder.spinnerName.setSelection(Integer.parseInt(dataItem.getTYPE()));
            holder.edtName.setVisibility(View.GONE);
        }
        // Mode 2 also disables the free-entry name and capacity fields, overriding the enabling
        // above.
        if (mActivity.from == 2) {
            holder.edtName.setEnabled(false);
            holder.edtCapacity.setEnabled(false);
        }


        // Fields are filled from the model before this bind's watchers are attached, so filling
        // them neither writes back nor recomputes.
        holder.txtCount.setText(Utils.isValidString(dataItem.getCOUNT()) ? dataItem.getCOUNT() : "");
        holder.edtCapacity.setText(Utils.isValidString(dataItem.getCAPACITY()) ? dataItem.getCAPACITY() : "");
        holder.txtStorage.setText(Utils.isValidString(dataItem.getSTORAGE()) ? dataItem.getSTORAGE() : "");

        if (mActivity.from == 1) {
            holder.txtCount.setEnabled(true);


            // The watcher is kept on the holder so the next bind of this holder can detach it.
            holder.txtCount.addTextChangedListener(holder.countWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {

                    // A lone "." becomes "0." with the cursor moved to the end; that setText
                    // re-enters this method with "0.", which parses as zero.
                    if (editable.toString().equalsIgnoreCase(".")) {
                        holder.txtCount.setText("0.");
                        holder.txtCount.setSelection(holder.txtCount.getText().length());
                    }


                    // When either field is empty, storage is blanked in view and model, and COUNT
                    // is set to "" as well.
                    if (holder.edtCapacity.getText().toString().length() == 0 || holder.txtCount.getText().toString().length() == 0) {
                        holder.txtStorage.setText("");
                        mActivity.mDataListSanraachana.get(holder.getAdapterPosition()).setSTORAGE("");
                        Log.i("Text Changed", "Position : " + holder.getAdapterPosition() + " Count + " + holder.txtCount.getText().toString());
                        mActivity.mDataListSanraachana.get(holder.getAdapterPosition()).setCOUNT("");

                    } else {
                        // The float product, widened to double, carries binary error: 3 × 0.1
                        // gives 0.300000011920929..., which the four-place rounding shows as
                        // 0.3000.
                        BigDecimal bigDecimal1 = new BigDecimal(Float.parseFloat(holder.txtCount.getText().toString()) * Float.parseFloat(holder.edtCapacity.getText().toString()));
                        bigDecimal1 = bigDecimal1.setScale(4, BigDecimal.ROUND_HALF_EVEN);

                        holder.txtStorage.setText(bigDecimal1.toPlainString() + "");
                        Log.i("Text Changed", "Position : " + holder.getAdapterPosition() + " Count + " + holder.txtCount.getText().toString());
                        // The model instead gets the exact BigDecimal product narrowed to float,
                        // so "3" × "0.1" stores "0.3".
                        mActivity.mDataListSanraachana.get(holder.getAdapterPosition()).setSTORAGE(new BigDecimal(holder.txtCount.getText().toString()).multiply(new BigDecimal(holder.edtCapacity.getText().toString())).floatValue() + "");
                        mActivity.mDataListSanraachana.get(holder.getAdapterPosition()).setCOUNT(holder.txtCount.getText().toString());

                    }
                    mActivity.totalSaveWaterBefore();

                }

            });
        } else {
            holder.txtCount.setEnabled(false);
        }


        // Capacity edits follow the same steps as count edits and also store CAPACITY, which is
        // how a typed capacity for index 11 reaches the model; this watcher is attached in every
        // mode.
        holder.edtCapacity.addTextChangedListener(holder.capacityWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                if (editable.toString().equalsIgnoreCase(".")) {
                    holder.edtCapacity.setText("0.");
                    holder.edtCapacity.setSelection(holder.edtCapacity.getText().length());
                }
                // Either field empty blanks storage and sets COUNT and CAPACITY to "" in the
                // model.
                if (holder.edtCapacity.getText().toString().length() == 0 || holder.txtCount.getText().toString().length() == 0) {
                    holder.txtStorage.setText("");
                    mActivity.mDataListSanraachana.get(holder.getAdapterPosition()).setSTORAGE("");
                    Log.i("Text Changed", "Position : " + holder.getAdapterPosition() + " Count + " + holder.txtCount.getText().toString());
                    mActivity.mDataListSanraachana.get(holder.getAdapterPosition()).setCOUNT("");
                    mActivity.mDataListSanraachana.get(holder.getAdapterPosition()).setCAPACITY("");

                } else {
                    BigDecimal bigDecimal1 = new BigDecimal(Float.parseFloat(holder.txtCount.getText().toString()) * Float.parseFloat(holder.edtCapacity.getText().toString()));
                    bigDecimal1 = bigDecimal1.setScale(4, BigDecimal.ROUND_HALF_EVEN);
                    holder.txtStorage.setText(bigDecimal1.toPlainString() + "");
                    Log.i("Text Changed", "Position : " + holder.getAdapterPosition() + " Count + " + holder.txtCount.getText().toString());
                    mActivity.mDataListSanraachana.get(holder.getAdapterPosition()).setSTORAGE(new BigDecimal(holder.txtCount.getText().toString()).multiply(new BigDecimal(holder.edtCapacity.getText().toString())).floatValue() + "");
                    mActivity.mDataListSanraachana.get(holder.getAdapterPosition()).setCOUNT(holder.txtCount.getText().toString());
                    mActivity.mDataListSanraachana.get(holder.getAdapterPosition()).setCAPACITY(holder.edtCapacity.getText().toString());

                }

                mActivity.totalSaveWaterBefore();
            }
        });
        // Copies the free-entry name into NAME, storing "" when the field is empty.
        holder.edtName.addTextChangedListener(holder.nameWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (holder.edtName.getText().toString().length() == 0) {
                    mActivity.mDataListSanraachana.get(holder.getAdapterPosition()).setNAME("");
                } else {
                    mActivity.mDataListSanraachana.get(holder.getAdapterPosition()).setNAME(holder.edtName.getText().toString());

                }
            }
        });

    }


    /**
     * Holds a row's views plus the watchers last attached to them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        final EditText txtCount;
        final Spinner spinnerName;
        final TextView txtStorage;
        final EditText edtCapacity;
        final EditText edtName;
        /**
         * Null until a bind attaches them; later binds read these to detach the previous watchers,
         * and countWatcher stays null outside mode 1.
         */
        TextWatcher countWatcher, capacityWatcher, nameWatcher;

        ViewHolder(View itemView) {
            super(itemView);
            txtCount = itemView.findViewById(R.id.count);
            spinnerName = itemView.findViewById(R.id.name);
            txtStorage = itemView.findViewById(R.id.storage);
            edtCapacity = itemView.findViewById(R.id.capacity);
            edtName = itemView.findViewById(R.id.edtName);
        }


    }
}
