/*
 * Finds the activity_feedback views, passes the EditText and TextView to the abstract binding, and
 * applies the feedback click listener to the view at index 1 during each binding pass. The setter,
 * reached directly or through setVariable, sets a dirty bit and requests a rebind. executeBindings
 * swaps the bits out under the lock and sets the listener whenever it or a full invalidation is
 * pending.
 */
package com.lanrotro.mymodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanrotro.mymodule.BR;
import com.lanrotro.mymodule.R;

public class ActivityFeedbackBindingImpl extends ActivityFeedbackBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only indices 2 and 3 are located by id. Index 0, the root, and index 1, the listener
        // target, come from layout tags, and the constructor's casts must match these indices.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.et_feedback_content, 2);
        sViewsWithIds.put(R.id.tv_feedback_num, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ActivityFeedbackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots cover indices 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Index 1 is held privately and is the only view this class writes to.
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets the invalidate-all bit so the first pass applies the listener, which is null if
        // none has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier bits with 0x2 alone. Because the executeBindings mask
                // includes 0x2, the listener is still reapplied.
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
        if (BR.FeedbackClickListener == variableId) {
            setFeedbackClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            // Any other id reports false and leaves the binding unchanged.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFeedbackClickListener(@Nullable android.view.View.OnClickListener FeedbackClickListener) {
        this.mFeedbackClickListener = FeedbackClickListener;
        synchronized(this) {
            // The OR keeps other pending bits: 0x2 after construction becomes 0x3 here.
            mDirtyFlags |= 0x1L;
        }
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
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock lets a setter that runs mid-pass set a new bit for the next
            // pass, rather than have it wiped.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener feedbackClickListener = mFeedbackClickListener;
        // For example, flags 0x1 & 0x3 = 0x1, so the listener is set; flags of 0 skip the write.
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
