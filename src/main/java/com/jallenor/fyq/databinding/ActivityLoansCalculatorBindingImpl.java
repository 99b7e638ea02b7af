/*
 * A binding for activity_loans_calculator that only collects views. mapBindings fills 26 slots:
 * the LinearLayout root at 0 and the 25 ids listed in sViewsWithIds at 1 to 25. The private
 * constructor casts each slot and passes it to the base class. The layout has no variables or
 * expressions, so a rebind pass just clears the dirty flag that invalidateAll set.
 */
package com.jallenor.fyq.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jallenor.fyq.R;

/**
 * Maps the loan calculator's views into their fields; with no variables there is nothing to bind.
 */
public class ActivityLoansCalculatorBindingImpl extends ActivityLoansCalculatorBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each slot number must be unique and below 26; an id with no view in the layout leaves
        // its slot null, and that null reaches the base class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_title1, 2);
        sViewsWithIds.put(R.id.et_commercial_loan, 3);
        sViewsWithIds.put(R.id.tv_unit, 4);
        sViewsWithIds.put(R.id.tv_title2, 5);
        sViewsWithIds.put(R.id.et_loan_age_limit, 6);
        sViewsWithIds.put(R.id.tv_unit1, 7);
        sViewsWithIds.put(R.id.tv_title4, 8);
        sViewsWithIds.put(R.id.et_commercial_loan2, 9);
        sViewsWithIds.put(R.id.tv_unit2, 10);
        sViewsWithIds.put(R.id.tv_title6, 11);
        sViewsWithIds.put(R.id.et_loan_age_limit2, 12);
        sViewsWithIds.put(R.id.tv_unit3, 13);
        sViewsWithIds.put(R.id.tv_title7, 14);
        sViewsWithIds.put(R.id.tv_down_payment6, 15);
        sViewsWithIds.put(R.id.tv_unit4, 16);
        sViewsWithIds.put(R.id.tv_title8, 17);
        sViewsWithIds.put(R.id.tv_down_payment8, 18);
        sViewsWithIds.put(R.id.tv_unit5, 19);
        sViewsWithIds.put(R.id.tv_down_payment, 20);
        sViewsWithIds.put(R.id.iv_q, 21);
        sViewsWithIds.put(R.id.tv_down_payment1, 22);
        sViewsWithIds.put(R.id.tv_unit6, 23);
        sViewsWithIds.put(R.id.bottom_bar, 24);
        sViewsWithIds.put(R.id.tv_unit7, 25);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityLoansCalculatorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is one more than the highest slot, 25, since slot 0 holds the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivityLoansCalculatorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base class's parameter order, so bottom_bar from slot 24 comes
        // first; each cast must match the view type in the layout, or construction fails with a
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[12]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.EditText) bindings[15]
            , (android.widget.EditText) bindings[18]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[25]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Like the other views that have slots, the root has its tag cleared once the mapper's tag
        // check is done.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This schedules the first binding pass, which here does nothing more than clear the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value counts as pending; 0x1 is the layout's only flag.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This returns true from construction until executeBindings has cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so there is nothing to set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base class was given 0 observed fields, so no field change can arrive to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags read here are not used further, because the layout has nothing to write
            // into its views.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
