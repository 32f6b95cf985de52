/*
 * Binds item_gallery_tab, a layout with no variables: mapBindings collects the root FrameLayout
 * and two views with ids, the constructor passes them to ItemGalleryTabBinding, and a dirty flag
 * records a pending rebind that executeBindings only clears.
 */
package com.norsanor.commonmodule.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norsanor.commonmodule.R;

public class ItemGalleryTabBindingImpl extends ItemGalleryTabBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root FrameLayout; the views with ids follow from 1.
        sViewsWithIds.put(R.id.tv_tab, 1);
        sViewsWithIds.put(R.id.iv_hot, 2);
    }
    @NonNull
    private final FrameLayout mboundView0;

    public ItemGalleryTabBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 3 slots: the root at 0, tv_tab at 1 and iv_hot at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemGalleryTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // ivHot comes from slot 2 and tvTab from slot 1, matching the superclass parameter order
        // ivHot then tvTab.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clearing the root's own tag and then setting the root tag links this view to this
        // binding for later bind lookups.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag in use; any nonzero value makes hasPendingBindings true
                // until executeBindings resets it to 0.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is reported as set and nothing is stored.
        boolean variableSet = true;
            // The layout declares no variables.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound to views, so executing only clears the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
