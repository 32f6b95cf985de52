/*
 * Binds the views of the include_make_mark layout to the typed fields of its data-binding parent
 * class. The constructor asks mapBindings to walk the root view and fill a seven-slot array. Slot
 * 0 holds the root ConstraintLayout and slots 1 to 6 come from the id table below. Each slot is
 * then cast into the parent's parameter order. With no variables or observed fields, binding work
 * reduces to setting and clearing one dirty bit under the instance lock.
 */
package com.lanrotro.makemodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanrotro.makemodule.R;

@SuppressWarnings("unchecked")
public class IncludeMakeMarkBindingImpl extends IncludeMakeMarkBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. The slot numbers must stay in step
        // with the indices cast in the private constructor: group_control is slot 2 and is passed
        // as the Group argument, while slot 0 stays free for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_mark, 1);
        sViewsWithIds.put(R.id.group_control, 2);
        sViewsWithIds.put(R.id.stoke_make, 3);
        sViewsWithIds.put(R.id.iv_mark_close, 4);
        sViewsWithIds.put(R.id.iv_mark_scale, 5);
        sViewsWithIds.put(R.id.iv_mark_mirror, 6);
    }

    public IncludeMakeMarkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private IncludeMakeMarkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Group) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[3]
            );
        // Clears the tag that mapBindings read from the root so it is not taken for a binding
        // marker again. setRootTag then stores this binding on the root so it can be found from
        // the view.
        this.flMakeMark.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so hasPendingBindings is true from
        // construction until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view values are applied here. Clearing the flag only makes hasPendingBindings
            // report false again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
