/*
 * Builds the concrete binding for a fragment form by walking an inflated view tree once into 38
 * slots, including one nested season progress table binding, and handing the typed views to its
 * base class constructor. No variables are bound, and the only observed field is that nested
 * binding, tracked as local field 0. Most of the dirty-flag logic therefore forwards invalidation,
 * pending-work checks, the lifecycle owner and rebind execution to the nested table. The
 * constructor ends by marking the binding dirty and requesting a rebind; executeBindings later
 * clears the flags and runs the nested binding's pending work.
 */
package com.elsazo.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.elsazo.R;

public class FragmentJalBachatFormBindingImpl extends FragmentJalBachatFormBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The capacity 38 matches the slot count passed to mapBindings, so every slot index used
        // below fits.
        sIncludes = new ViewDataBinding.IncludedLayouts(38);
        // The view in slot 1, kept as mboundView1, holds an include of season_progress_table whose
        // binding is stored in slot 3; the constructor casts bindings[3] to
        // SeasonProgressTableBinding, so these two numbers must stay in step.
        sIncludes.setIncludes(1, 
            new String[] {"season_progress_table"},
            new int[] {3},
            new int[] {R.layout.season_progress_table});
        // mapBindings looks up each view's id here to find its slot. Slot 0 is the root, slot 1 is
        // the tagged LinearLayout and slot 3 is the include, so the id-mapped views take 2 and
        // then 4 through 37.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.syncCnt, 4);
        sViewsWithIds.put(R.id.q1_view, 5);
        sViewsWithIds.put(R.id.question1_label, 6);
        sViewsWithIds.put(R.id.q1_group, 7);
        sViewsWithIds.put(R.id.q1_yes, 8);
        sViewsWithIds.put(R.id.q1_no, 9);
        sViewsWithIds.put(R.id.paani_org_info, 10);
        sViewsWithIds.put(R.id.question_group, 11);
        sViewsWithIds.put(R.id.q2_view, 12);
        sViewsWithIds.put(R.id.question2_label, 13);
        sViewsWithIds.put(R.id.q2_group, 14);
        sViewsWithIds.put(R.id.q2_yes, 15);
        sViewsWithIds.put(R.id.q2_no, 16);
        sViewsWithIds.put(R.id.q3_view, 17);
        sViewsWithIds.put(R.id.question3_label, 18);
        sViewsWithIds.put(R.id.q3_group, 19);
        sViewsWithIds.put(R.id.q3_yes, 20);
        sViewsWithIds.put(R.id.q3_no, 21);
        sViewsWithIds.put(R.id.q4_view, 22);
        sViewsWithIds.put(R.id.question4_label, 23);
        sViewsWithIds.put(R.id.q4_group, 24);
        sViewsWithIds.put(R.id.q4_yes, 25);
        sViewsWithIds.put(R.id.q4_no, 26);
        sViewsWithIds.put(R.id.q5_view, 27);
        sViewsWithIds.put(R.id.question5_label, 28);
        sViewsWithIds.put(R.id.q5_group, 29);
        sViewsWithIds.put(R.id.q5_yes, 30);
        sViewsWithIds.put(R.id.q5_no, 31);
        sViewsWithIds.put(R.id.btn_submit, 32);
        sViewsWithIds.put(R.id.season2, 33);
        sViewsWithIds.put(R.id.season3, 34);
        sViewsWithIds.put(R.id.season4, 35);
        sViewsWithIds.put(R.id.season5, 36);
        sViewsWithIds.put(R.id.season1, 37);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentJalBachatFormBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans root once into an Object array of 38 slots, and the private
        // constructor casts entries out of it by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private FragmentJalBachatFormBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count because exactly one observable field, the included
        // table binding, is tracked. The casts must follow the base constructor's parameter order;
        // a wrong index yields a ClassCastException or the wrong view in a field.
        super(bindingComponent, root, 1
            , (com.elsazo.customeview.CustomViewFontButton) bindings[32]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.elsazo.customeview.CustomViewTextView) bindings[10]
            , (android.widget.RadioGroup) bindings[7]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioGroup) bindings[14]
            , (android.widget.RadioButton) bindings[16]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.RadioButton) bindings[15]
            , (android.widget.RadioGroup) bindings[19]
            , (android.widget.RadioButton) bindings[21]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.RadioButton) bindings[20]
            , (android.widget.RadioGroup) bindings[24]
            , (android.widget.RadioButton) bindings[26]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.RadioButton) bindings[25]
            , (android.widget.RadioGroup) bindings[29]
            , (android.widget.RadioButton) bindings[31]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.RadioButton) bindings[30]
            , (com.elsazo.customeview.CustomViewTextView) bindings[6]
            , (com.elsazo.customeview.CustomViewTextView) bindings[13]
            , (com.elsazo.customeview.CustomViewTextView) bindings[18]
            , (com.elsazo.customeview.CustomViewTextView) bindings[23]
            , (com.elsazo.customeview.CustomViewTextView) bindings[28]
            , (android.widget.LinearLayout) bindings[11]
            , (com.elsazo.customeview.CustomViewTextView) bindings[37]
            , (com.elsazo.customeview.CustomViewTextView) bindings[33]
            , (com.elsazo.customeview.CustomViewTextView) bindings[34]
            , (com.elsazo.customeview.CustomViewTextView) bindings[35]
            , (com.elsazo.customeview.CustomViewTextView) bindings[36]
            , (com.elsazo.databinding.SeasonProgressTableBinding) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[2]
            );
        // Removes the tag that was used to find this view during mapping, so it no longer sits on
        // the view after binding.
        this.layoutMain.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Associates this binding with the root view so a later bind on that view can find it.
        setRootTag(root);
        // Starts with a dirty flag set, so the first rebind pass runs executeBindings and
        // therefore the nested table's bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 1 (0x2L), the general invalidation flag. The nested table is
                // invalidated separately because its own flags are not covered by this one.
                mDirtyFlags = 0x2L;
        }
        seasonProgressTable.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested table counts as pending here, even when this binding's own
        // flags are all clear.
        if (seasonProgressTable.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored; the value is ignored and true is returned for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the nested table binding observes with the same lifecycle as this
        // one.
        seasonProgressTable.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id 0 is the only tracked field, matching the count of 1 passed to the base
        // constructor.
        switch (localFieldId) {
            case 0 :
                return onChangeSeasonProgressTable((com.elsazo.databinding.SeasonProgressTableBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSeasonProgressTable(com.elsazo.databinding.SeasonProgressTableBinding SeasonProgressTable, int fieldId) {
        // A fieldId of 0 sets flag 0 (0x1L) and reports the change; any other field id returns
        // false, so it schedules no rebind here.
        switch (fieldId) {
            // 0 stands for a change of all properties
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared before work runs, so a change that arrives during execution
            // marks the binding dirty again instead of being lost.
            mDirtyFlags = 0;
        }
        // There are no own view values to set; the only work is to run the nested table's pending
        // bindings.
        executeBindingsOn(seasonProgressTable);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): seasonProgressTable
        flag 1 (0x2L): null
    flag mapping end*/
}
