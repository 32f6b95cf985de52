/*
 * Fills the ItemBattleListEditBinding fields from one pass over an inflated item_battle_list_edit
 * tree, and keeps a single dirty-flag word for pending rebinds. mapBindings places the root in
 * slot 0 and each ID in the slot set in sViewsWithIds. The private constructor casts those slots
 * into the superclass fields, then tags the root and requests a rebind. Nothing is bound to the
 * views, so executeBindings only clears the flag.
 */
package com.norsanor.battlemodule.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norsanor.battlemodule.R;
import com.lanrotro.basicmodule.widgets.ImageViewCorner10s;

public class ItemBattleListEditBindingImpl extends ItemBattleListEditBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers here must agree with the indexes cast in the private constructor. For
        // example, R.id.bg_like maps to 2, and bindings[2] becomes bgLike.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_emoji, 1);
        sViewsWithIds.put(R.id.bg_like, 2);
        sViewsWithIds.put(R.id.iv_like, 3);
        sViewsWithIds.put(R.id.tv_num, 4);
        sViewsWithIds.put(R.id.view_mask, 5);
        sViewsWithIds.put(R.id.cb_emoji, 6);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemBattleListEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 is the root in slot 0 plus the six mapped IDs in slots 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemBattleListEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[2]
            , (CheckBox) bindings[6]
            , (ImageViewCorner10s) bindings[1]
            , (ImageView) bindings[3]
            , (TextView) bindings[4]
            , (View) bindings[5]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Removes the tag mapBindings used on the root, then setRootTag records this binding on
        // root so DataBindingUtil can recover it from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag straight after construction, so a rebind is pending until executeBindings
        // first runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A non-zero value means pending, and only the 0x1 bit is used.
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
            // Clearing the flag to 0 makes hasPendingBindings return false, so after the first run
            // the value goes from 1 to 0.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
