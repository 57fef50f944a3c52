/*
 * Binds each row of the activity's mDataListSanraachana list to a type spinner or free-text name,
 * a count field, a capacity field and a storage label, and writes every edit back into that list.
 * The adapter and the activity share the list. getItemCount reads its size, and the handlers set
 * TYPE, NAME, COUNT, CAPACITY and STORAGE on the row found by the holder's current adapter
 * position. The spinner, count and capacity handlers then call totalSaveWaterBefore on the
 * activity. When both count and capacity hold text, storage is count times capacity.
 */
package com.elsazo.modules.waterbudget.adapters;

import android.content.Context;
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
import com.elsazo.modules.waterbudget.activities.NewWaterBudgetActivity;
import com.elsazo.modules.waterbudget.models.WaterBudgetSancharana;
import com.elsazo.utils.Utils;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

public class NewWaterBudgetSancharanaAdapter extends RecyclerView.Adapter<NewWaterBudgetSancharanaAdapter.ViewHolder> {
    /**
     * Default capacity for each structure type, looked up by spinner position, so this resource
     * array must line up entry for entry with the type array.
     */
    private final List<String> mSancharanaCapacity;
    private final NewWaterBudgetActivity mActivity;
    /**
     * A single spinner adapter over the type names, reused by every row's spinner.
     */
    private final ArrayAdapter<String> dataReasonAdapter;


    public NewWaterBudgetSancharanaAdapter(NewWaterBudgetActivity activity) {
        mActivity = activity;
        Resources res = activity.getResources();

        // Position N in this type list selects entry N of mSancharanaCapacity in onItemSelected.
        List<String> sancharanaType = Arrays.asList(res.getStringArray(R.array.items_array_sancharana_type));
        mSancharanaCapacity = Arrays.asList(res.getStringArray(R.array.items_array_sancharana_capacity));
        dataReasonAdapter = new ArrayAdapter<>(mActivity, R.layout.spinner_item, sancharanaType);
        dataReasonAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        // attachToRoot is false because RecyclerView attaches the row view itself.
        View contactView = inflater.inflate(R.layout.each_water_budget_sanrachana, parent, false);
        return new ViewHolder(contactView);
    }

    @Override
    public int getItemCount() {
        // Rows are counted straight from the activity's list, so changes to that list appear only
        // once this adapter is notified.
        return mActivity.mDataListSanraachana.size();
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Rows are recycled, so the watchers from an earlier bind are detached first. Otherwise
        // the setText calls below would fire them mid-bind and overwrite the model from
        // half-filled fields, and each bind would stack one more watcher.
        holder.txtCount.removeTextChangedListener(holder.countWatcher);
        holder.edtCapacity.removeTextChangedListener(holder.capacityWatcher);
        holder.edtName.removeTextChangedListener(holder.nameWatcher);

        holder.spinnerName.setAdapter(dataReasonAdapter);
        holder.spinnerName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View element, final int position1, long itemId1) {
                // The previous TYPE is kept so the free-text case can tell a real change from a
                // reselection. Rows are found by getAdapterPosition rather than the bound
                // position, which can be stale after rows move.
                String previousType = mActivity.mDataListSanraachana.get(holder.getAdapterPosition()).getTYPE();
                mActivity.mDataListSanraachana.get(holder.getAdapterPosition()).setTYPE("" + position1);
                // Position 0 clears capacity and storage in both the views and the model.
                if (position1 == 0) {
                    holder.edtCapacity.setText("");
                    holder.txtStorage.setText("");
                    mActivity.mDataListSanraachana.get(holder.getAdapterPosition()).setCAPACITY("");
                    mActivity.mDataListSanraachana.get(holder.getAdapterPosition()).setSTORAGE("");
                    mActivity.mDataListSanraachana.get(holder.getAdapterPosition()).setTYPE("" + position1);
                } else if (position1 == 11) {
                    holder.edtName.setVisibility(View.VISIBLE);
                    holder.spinnerName.setVisibility(View.GONE);
                    holder.edtCapacity.setEnabled(true);
                    if (!("" + position1).equals(previousType)) {
                        holder.edtCapacity.setText("");
                    }
                } else {
                    // Other types fill in the preset capacity from the lookup list. Example: a
                    // count of 3 with capacity 2.5 shows 7.5000 and stores 7.5.
                    holder.edtCapacity.setText(mSancharanaCapacity.get(position1));
                    mActivity.mDataListSanraachana.get(holder.getAdapterPosition()).setCAPACITY(mSancharanaCapacity.get(position1));
                    if (holder.txtCount.getText().toString().length() == 0) {
                        holder.txtStorage.setText("");
                        mActivity.mDataListSanraachana.get(holder.getAdapterPosition()).setSTORAGE("");
                    } else {
                        // The displayed value is the float product rounded half-even to four
                        // places. The stored value is recomputed with BigDecimal multiplication
                        // and then converted to a float string.
                        BigDecimal capacity = new BigDecimal(Float.parseFloat(holder.txtCount.getText().toString()) * Float.parseFloat(holder.edtCapacity.getText().toString())).setScale(4, BigDecimal.ROUND_HALF_EVEN);
                        holder.txtStorage.setText("" + capacity.toPlainString());
                        mActivity.mDataListSanraachana.get(holder.getAdapterPosition()).setSTORAGE("" + new BigDecimal(holder.txtCount.getText().toString()).multiply(new BigDecimal(holder.edtCapacity.getText().toString())).floatValue());
                    }
                }
                mActivity.totalSaveWaterBefore();
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
        // Binding reads the model row at the bound position. TYPE holds the spinner index as a
        // string, as written by the selection handler.
        final WaterBudgetSancharana waterBudgetSancharana = mActivity.mDataListSanraachana.get(position);
        // TYPE 11 restores the free-text layout. Every other type shows the spinner and keeps
        // capacity read-only.
        if (Integer.parseInt(waterBudgetSancharana.getTYPE()) == 11) {
            holder.edtName.setVisibility(View.VISIBLE);
            holder.edtName.setText(waterBudgetSancharana.getNAME());
            holder.spinnerName.setVisibility(View.GONE);
            // The hidden spinner still gets the selection so its state matches TYPE.
            holder.spinnerName.setSelection(Integer.parseInt(waterBudgetSancharana.getTYPE()));
            holder.edtCapacity.setEnabled(true);
        } else {
            holder.edtCapacity.setEnabled(false);
            holder.spinnerName.setVisibility(View.VISIBLE);
            holder.spinnerName.setSelection(Integer.parseInt(waterBudgetSancharana.getTYPE()));
            holder.edtName.setVisibility(View.GONE);
        }
        // The fields are filled before the new watchers are attached, so these setText calls do
        // not write back into the model.
        holder.txtCount.setText(Utils.isValidString(waterBudgetSancharana.getCOUNT()) ? waterBudgetSancharana.getCOUNT() : "");
        holder.edtCapacity.setText(Utils.isValidString(waterBudgetSancharana.getCAPACITY()) ? waterBudgetSancharana.getCAPACITY() : "");
        holder.txtStorage.setText(Utils.isValidString(waterBudgetSancharana.getSTORAGE()) ? waterBudgetSancharana.getSTORAGE() : "");

        // The watcher is stored on the holder so the next bind can remove it.
        holder.txtCount.addTextChangedListener(holder.countWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A lone dot is rewritten to 0. with the cursor moved to the end. That setText
                // runs this watcher again with 0. before the rest of this call continues.
                if(s.toString().equalsIgnoreCase(".")){
                    holder.txtCount.setText("0.");
                    holder.txtCount.setSelection(holder.txtCount.getText().length() );
                }

                // If either count or capacity is empty, the label is blanked and both STORAGE and
                // COUNT in the model become empty.
                if (holder.edtCapacity.getText().toString().length() == 0 || holder.txtCount.getText().toString().length() == 0) {
                    holder.txtStorage.setText("");
                    mActivity.mDataListSanraachana.get(holder.getAdapterPosition()).setSTORAGE("");

                    Log.i("Text Changed", "Position : " + holder.getAdapterPosition() + " Count + " + holder.txtCount.getText().toString());
                    mActivity.mDataListSanraachana.get(holder.getAdapterPosition()).setCOUNT("");
                } else {
                    BigDecimal capacity = new BigDecimal(Float.parseFloat(holder.txtCount.getText().toString()) * Float.parseFloat(holder.edtCapacity.getText().toString())).setScale(4, BigDecimal.ROUND_HALF_EVEN);
                    holder.txtStorage.setText("" + capacity.toPlainString());
                    Log.i("Text Changed", "Position : " + holder.getAdapterPosition() + " Count + " + holder.txtCount.getText().toString());
                    mActivity.mDataListSanraachana.get(holder.getAdapterPosition()).setSTORAGE("" + new BigDecimal(holder.txtCount.getText().toString()).multiply(new BigDecimal(holder.edtCapacity.getText().toString())).floatValue());
                    mActivity.mDataListSanraachana.get(holder.getAdapterPosition()).setCOUNT(holder.txtCount.getText().toString());
                }
                // This runs on every edit, so the activity's total follows each keystroke.
                mActivity.totalSaveWaterBefore();
            }
        });
        holder.edtCapacity.addTextChangedListener(holder.capacityWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The lone-dot rewrite works the same way as in the count watcher.
                if(s.toString().equalsIgnoreCase(".")){
                    holder.edtCapacity.setText("0.");
                    holder.edtCapacity.setSelection(holder.edtCapacity.getText().length() );
                }
                // The empty-field rule matches the count watcher, but CAPACITY is cleared as well.
                // When both fields hold text, STORAGE, COUNT and CAPACITY are all written.
                if (holder.edtCapacity.getText().toString().length() == 0 || holder.txtCount.getText().toString().length() == 0) {
                    holder.txtStorage.setText("");
                    mActivity.mDataListSanraachana.get(holder.getAdapterPosition()).setSTORAGE("");

                    Log.i("Text Changed", "Position : " + holder.getAdapterPosition() + " Count + " + holder.txtCount.getText().toString());
                    mActivity.mDataListSanraachana.get(holder.getAdapterPosition()).setCOUNT("");
                    mActivity.mDataListSanraachana.get(holder.getAdapterPosition()).setCAPACITY("");
                } else {
                    BigDecimal capacity = new BigDecimal(Float.parseFloat(holder.txtCount.getText().toString()) * Float.parseFloat(holder.edtCapacity.getText().toString())).setScale(4, BigDecimal.ROUND_HALF_EVEN);
                    holder.txtStorage.setText("" + capacity.toPlainString());
                    Log.i("Text Changed", "Position : " + holder.getAdapterPosition() + " Count + " + holder.txtCount.getText().toString());
                    mActivity.mDataListSanraachana.get(holder.getAdapterPosition()).setSTORAGE("" + new BigDecimal(holder.txtCount.getText().toString()).multiply(new BigDecimal(holder.edtCapacity.getText().toString())).floatValue());
                    mActivity.mDataListSanraachana.get(holder.getAdapterPosition()).setCOUNT(holder.txtCount.getText().toString());
                    mActivity.mDataListSanraachana.get(holder.getAdapterPosition()).setCAPACITY(holder.edtCapacity.getText().toString());
                }
                mActivity.totalSaveWaterBefore();
            }
        });
        holder.edtName.addTextChangedListener(holder.nameWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // NAME is written only from this field, which is shown just for TYPE 11, and this
                // handler does not call totalSaveWaterBefore.
                if (holder.edtName.getText().toString().length() == 0) {
                    mActivity.mDataListSanraachana.get(holder.getAdapterPosition()).setNAME("");
                } else {
                    mActivity.mDataListSanraachana.get(holder.getAdapterPosition()).setNAME(holder.edtName.getText().toString());
                }

            }
        });
    }

    /**
     * Provide a reference to the type of views that you are using (custom ViewHolder)
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Views are looked up once per holder in the constructor. The three watchers stay
         * non-final because each bind replaces them.
         */
        final EditText txtCount;
        final Spinner spinnerName;
        final TextView txtStorage;
        final EditText edtCapacity;
        final EditText edtName;
        /**
         * These hold the listeners added by the latest bind so onBindViewHolder can detach them
         * before attaching new ones.
         */
        TextWatcher countWatcher, capacityWatcher, nameWatcher;

        ViewHolder(View itemView) {
            super(itemView);
            // The ids must exist in each_water_budget_sanrachana, since every handler dereferences
            // these views without a null check.
            txtCount = (EditText) itemView.findViewById(R.id.count);
            spinnerName = (Spinner) itemView.findViewById(R.id.name);
            txtStorage = (TextView) itemView.findViewById(R.id.storage);
            edtCapacity = (EditText) itemView.findViewById(R.id.capacity);
            edtName = (EditText) itemView.findViewById(R.id.edtName);
        }
    }
}
