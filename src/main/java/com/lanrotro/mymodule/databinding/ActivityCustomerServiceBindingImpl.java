/*
 * Finds the activity_customer_service views, passes them to the abstract binding and applies the
 * feedback click listener to one view during each binding pass. Setting the listener, directly or
 * through setVariable, records a dirty bit and requests a rebind. executeBindings then takes and
 * clears the bits under the lock, and sets the listener when it or a full invalidation is pending.
 * The root and the view at index 1 are kept private here rather than exposed as fields.
 */
package com.lanrotro.mymodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanrotro.mymodule.BR;
import com.lanrotro.mymodule.R;

public class ActivityCustomerServiceBindingImpl extends ActivityCustomerServiceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Indices 2 to 10 are found by id. Indices 0 and 1 are found by mapBindings from tags in
        // the layout, which is why they have no entry here; index 1 is the view the listener is
        // bound to.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rg_group, 2);
        sViewsWithIds.put(R.id.rb_1, 3);
        sViewsWithIds.put(R.id.rb_2, 4);
        sViewsWithIds.put(R.id.rb_3, 5);
        sViewsWithIds.put(R.id.et_feedback_content, 6);
        sViewsWithIds.put(R.id.rv_img, 7);
        sViewsWithIds.put(R.id.iv_add_img, 8);
        sViewsWithIds.put(R.id.tv_feedback_num, 9);
        sViewsWithIds.put(R.id.et_phone, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ActivityCustomerServiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots cover indices 0 through 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityCustomerServiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioGroup) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Index 1 has no public field, and it is the only view executeBindings writes to.
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first binding pass sets the listener even if none was ever
        // assigned, passing null in that case.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit; 0x1 belongs to the listener.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // An unknown id returns false, so the caller can tell the variable does not belong to this
        // layout. A matching id with a value of another type fails at the cast.
        if (BR.FeedbackClickListener == variableId) {
            setFeedbackClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFeedbackClickListener(@Nullable android.view.View.OnClickListener FeedbackClickListener) {
        this.mFeedbackClickListener = FeedbackClickListener;
        // The OR keeps any invalidate-all bit already pending. After the constructor the flags are
        // 0x2, and setting a listener makes them 0x3.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers registered on this binding hear of the change before the rebind updates the
        // views.
        notifyPropertyChanged(BR.FeedbackClickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during this pass sets a
            // fresh bit and schedules another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener feedbackClickListener = mFeedbackClickListener;
        // 0x3 covers both bits. With flags 0x3, 0x2 or 0x1 the listener is applied, and with 0
        // nothing is written.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setOnClickListener(feedbackClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): feedbackClickListener
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
