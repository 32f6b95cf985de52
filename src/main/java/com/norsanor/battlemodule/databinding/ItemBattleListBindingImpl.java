/*
 * Fills the ItemBattleListBinding fields by walking an inflated item_battle_list view tree once,
 * and tracks whether a rebind is pending through one dirty-flag word. The public constructor calls
 * mapBindings, which collects views into an array indexed as in sViewsWithIds, with the root at
 * index 0. The private constructor then casts those slots into the superclass fields, tags the
 * root and schedules a rebind. Nothing is bound to the views, so executeBindings only clears the
 * flag.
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
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norsanor.battlemodule.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.lanrotro.basicmodule.widgets.MediumBoldTextView;

public class ItemBattleListBindingImpl extends ItemBattleListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view ID to its slot in the bindings array, and the slot numbers must match the
        // indexes cast in the private constructor. For example, R.id.cb_emoji maps to 11, and
        // bindings[11] becomes cbEmoji.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_emoji, 1);
        sViewsWithIds.put(R.id.group_like_user, 2);
        sViewsWithIds.put(R.id.bg_like_user, 3);
        sViewsWithIds.put(R.id.iv_like_user, 4);
        sViewsWithIds.put(R.id.tv_num_user, 5);
        sViewsWithIds.put(R.id.group_bottom, 6);
        sViewsWithIds.put(R.id.tv_name, 7);
        sViewsWithIds.put(R.id.iv_like, 8);
        sViewsWithIds.put(R.id.tv_num, 9);
        sViewsWithIds.put(R.id.view_mask, 10);
        sViewsWithIds.put(R.id.cb_emoji, 11);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemBattleListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 12 covers the root in slot 0 plus the eleven mapped IDs in slots 1 to 11,
        // so adding an ID here needs a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemBattleListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[3]
            , (CheckBox) bindings[11]
            , (Group) bindings[6]
            , (Group) bindings[2]
            , (ShapeableImageView) bindings[1]
            , (ImageView) bindings[8]
            , (ImageView) bindings[4]
            , (MediumBoldTextView) bindings[7]
            , (TextView) bindings[9]
            , (TextView) bindings[5]
            , (View) bindings[10]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag mapBindings relied on for the root, and setRootTag then stores this
        // binding on root so DataBindingUtil can find it from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty at once, so hasPendingBindings reports true until the first
        // executeBindings run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value means a rebind is pending, and 0x1 is the only bit this
                // binding sets.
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
            // Resetting the flag to 0 ends the pending state. After construction the flag goes
            // from 1 to 0 here, and hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
