/*
 * Concrete binding for fragment_mark, built in one pass: mapBindings walks the root view with the
 * sViewsWithIds table and fills an eleven-slot array, with the root ConstraintLayout at 0 and the
 * ten listed views at 1 to 10. The private constructor casts those slots into the parent's fields,
 * tags the root with this binding and marks it dirty. No variables or observable fields exist, so
 * executeBindings only clears mDirtyFlags and onFieldChange never reports a change.
 */
package com.lanrotro.makemodule.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanrotro.makemodule.R;

public class FragmentMarkBindingImpl extends FragmentMarkBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The constructor's casts depend on these exact indices, so changing one means changing
        // the matching cast.
        sViewsWithIds.put(R.id.cl_mark, 1);
        sViewsWithIds.put(R.id.iv_gallery, 2);
        sViewsWithIds.put(R.id.tv_last, 3);
        sViewsWithIds.put(R.id.line, 4);
        sViewsWithIds.put(R.id.rv_categories, 5);
        sViewsWithIds.put(R.id.line_top, 6);
        sViewsWithIds.put(R.id.rv_item, 7);
        sViewsWithIds.put(R.id.line_bottom, 8);
        sViewsWithIds.put(R.id.mark_head, 9);
        sViewsWithIds.put(R.id.mark_foot, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentMarkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentMarkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example of the mapping: lineBottom is the fourth view parameter but reads bindings[8],
        // and markHead reads bindings[9], each matching its entry in sViewsWithIds.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Resets the root's tag once mapBindings has finished reading view tags.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets one bit and schedules a rebind. Since executeBindings does no view work,
                // the rebind only clears the flag.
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
