/*
 * Concrete binding for fragment_gif_drawing: it finds every view once, when the binding is built,
 * and passes them up to FragmentGifDrawingBinding. The static sViewsWithIds table maps each view
 * id to a slot. mapBindings walks the root with it and fills an array whose slot 0 is the root
 * ConstraintLayout. No variable or observable field is bound, so executeBindings touches no view
 * and the only state is the mDirtyFlags bit: invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports it.
 */
package com.lanrotro.makemodule.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanrotro.makemodule.R;

public class FragmentGifDrawingBindingImpl extends FragmentGifDrawingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.toolbar_title, 2);
        sViewsWithIds.put(R.id.tv_right, 3);
        sViewsWithIds.put(R.id.iv_right, 4);
        sViewsWithIds.put(R.id.line, 5);
        sViewsWithIds.put(R.id.crv_radius, 6);
        sViewsWithIds.put(R.id.rg_switch, 7);
        sViewsWithIds.put(R.id.rb_paint, 8);
        sViewsWithIds.put(R.id.rb_eraser, 9);
        sViewsWithIds.put(R.id.rv_color, 10);
        sViewsWithIds.put(R.id.iv_close, 11);
        sViewsWithIds.put(R.id.iv_confirm, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentGifDrawingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 13 is the twelve mapped slots plus the root slot, so it must exceed the
        // largest index put into sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentGifDrawingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the table. For example, R.id.crv_radius was put at slot 6, so
        // bindings[6] becomes crvRadius, the first view parameter. The 0 means no observable
        // fields are watched.
        super(bindingComponent, root, 0
            , (com.lanrotro.makemodule.core.widget.ChooseRadiusView) bindings[6]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[5]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[9]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[8]
            , (android.widget.RadioGroup) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (com.lanrotro.basicmodule.widgets.MediumBoldTextView) bindings[2]
            , (com.lanrotro.basicmodule.widgets.MediumBoldTextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so DataBindingUtil.getBinding on that view returns
        // this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // mDirtyFlags starts as all ones, and the constructor's call narrows it to this
                // single bit, so one pending pass remains until executeBindings runs.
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
