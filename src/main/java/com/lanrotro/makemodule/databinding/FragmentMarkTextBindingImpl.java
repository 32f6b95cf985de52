/*
 * Concrete binding for fragment_mark_text that finds its five id-bearing views once and passes
 * them to FragmentMarkTextBinding. sViewsWithIds assigns each id a slot, mapBindings fills a
 * six-slot array with the root ConstraintLayout at 0, and the private constructor casts the slots
 * into the parent's parameters. Only a dirty bit is kept: invalidateAll sets it and requests a
 * rebind, executeBindings clears it, and hasPendingBindings reports it.
 */
package com.lanrotro.makemodule.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanrotro.makemodule.R;

public class FragmentMarkTextBindingImpl extends FragmentMarkTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_categories, 1);
        sViewsWithIds.put(R.id.barrier_rv, 2);
        sViewsWithIds.put(R.id.rv_item, 3);
        sViewsWithIds.put(R.id.rv_style, 4);
        sViewsWithIds.put(R.id.rv_color, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentMarkTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0 and the five mapped ids at 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentMarkTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: barrierRv reads bindings[2], since R.id.barrier_rv was mapped to 2, while
        // rvColor reads bindings[5].
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the fresh binding dirty so the first rebind pass runs, and that pass then clears
        // the flag.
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
            // There is nothing to apply to views here; clearing the flag is what makes
            // hasPendingBindings return false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
