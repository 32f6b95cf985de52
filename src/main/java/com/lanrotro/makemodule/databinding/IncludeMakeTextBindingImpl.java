/*
 * Binds the views of include_make_text to the typed fields declared by its parent. mapBindings
 * fills a nine-slot array, with slot 0 for the root ConstraintLayout and slots 1 to 8 from the id
 * table. The private constructor casts each slot into the parent's parameter order. No variables
 * are bound, so the dirty flag is the only state. Construction and invalidateAll set the flag and
 * executeBindings clears it, both under the instance lock.
 */
package com.lanrotro.makemodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanrotro.makemodule.R;

@SuppressWarnings("unchecked")
public class IncludeMakeTextBindingImpl extends IncludeMakeTextBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers must match the indices used in the private constructor. For example,
        // et_text is slot 1 and becomes etText, and iv_mark_edit is slot 8; slot 0 is left for the
        // root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.et_text, 1);
        sViewsWithIds.put(R.id.mask_text, 2);
        sViewsWithIds.put(R.id.group_control, 3);
        sViewsWithIds.put(R.id.stoke_make, 4);
        sViewsWithIds.put(R.id.iv_mark_close, 5);
        sViewsWithIds.put(R.id.iv_mark_scale, 6);
        sViewsWithIds.put(R.id.iv_mark_rotate, 7);
        sViewsWithIds.put(R.id.iv_mark_edit, 8);
    }

    public IncludeMakeTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private IncludeMakeTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Group) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[4]
            );
        // Clears the tag mapBindings read from the root so it is not read as a binding marker
        // again. setRootTag then stores this binding on the root view.
        this.flMakeMark.setTag(null);
        setRootTag(root);
        // Sets the dirty flag to 1 and requests a rebind, so hasPendingBindings stays true until
        // executeBindings clears it.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
