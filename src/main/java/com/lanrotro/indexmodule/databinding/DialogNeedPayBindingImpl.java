/*
 * Implements the dialog_need_pay binding. Each setter stores its value, ORs its own bit into
 * mDirtyFlags, notifies property observers and asks for a rebind. executeBindings later takes and
 * clears the bits under the lock, then applies the title, the cover image, the price text and the
 * three click listeners. The six views are found by their binding tags, because no id map is
 * given. invalidateAll sets its own bit, 0x10, which every mask in executeBindings includes, so a
 * full pass reaches every view.
 */
package com.lanrotro.indexmodule.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanrotro.indexmodule.BR;

/**
 * Tracks which variables changed in mDirtyFlags; executeBindings updates only the views those
 * variables feed.
 */
public class DialogNeedPayBindingImpl extends DialogNeedPayBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, mapBindings places each of the six views by its binding tag index
        // instead.
        sViewsWithIds = null;
    }
    // views: 0 root, 1 close, 2 title, 3 cover, 4 pay, 5 become VIP
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final com.lanrotro.basicmodule.widgets.ImageViewCorner10s mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    public DialogNeedPayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 6 means indexes 0 to 5, in the order the views comment above lists them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogNeedPayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.lanrotro.basicmodule.widgets.ImageViewCorner10s) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // The first pass therefore applies every view, including null listeners and the price text
        // built from a null bean.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops any variable bits set earlier, but 0x10 alone already
                // matches every mask in executeBindings.
                mDirtyFlags = 0x10L;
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
        // Ids that match nothing fall through to false, telling the caller the variable is not
        // part of this layout. A matched id with a value of the wrong type fails at the cast.
        if (BR.OnBecomeVipClick == variableId) {
            setOnBecomeVipClick((android.view.View.OnClickListener) variable);
        }
        else if (BR.OnPayClick == variableId) {
            setOnPayClick((android.view.View.OnClickListener) variable);
        }
        else if (BR.emojiDetailBean == variableId) {
            setEmojiDetailBean((com.norsanor.commonmodule.bean.EmojiDetailBean) variable);
        }
        else if (BR.onCloseListener == variableId) {
            setOnCloseListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnBecomeVipClick(@Nullable android.view.View.OnClickListener OnBecomeVipClick) {
        this.mOnBecomeVipClick = OnBecomeVipClick;
        synchronized(this) {
            // Bit 0x1 lies only in mask 0x11, so this setter changes just the listener of the
            // become VIP view.
            mDirtyFlags |= 0x1L;
        }
        // Registered property callbacks fire now, while the views change only when the scheduled
        // pass runs.
        notifyPropertyChanged(BR.OnBecomeVipClick);
        super.requestRebind();
    }
    public void setOnPayClick(@Nullable android.view.View.OnClickListener OnPayClick) {
        this.mOnPayClick = OnPayClick;
        synchronized(this) {
            // Bit 0x2 lies only in mask 0x12, so only the listener of view 4 changes, and its text
            // is left as it is.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.OnPayClick);
        super.requestRebind();
    }
    public void setEmojiDetailBean(@Nullable com.norsanor.commonmodule.bean.EmojiDetailBean EmojiDetailBean) {
        this.mEmojiDetailBean = EmojiDetailBean;
        synchronized(this) {
            // Bit 0x4 meets mask 0x14 twice: once to compute the title, thumb and price text, and
            // once to apply them to views 2, 3 and 4.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.emojiDetailBean);
        super.requestRebind();
    }
    public void setOnCloseListener(@Nullable android.view.View.OnClickListener onCloseListener) {
        this.mOnCloseListener = onCloseListener;
        synchronized(this) {
            // Bit 0x8 lies only in mask 0x18, which sets the listener of the close ImageView.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.onCloseListener);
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
            // Reading and clearing under one lock means a setter that runs after this point sets
            // its bit again and schedules another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so the rest of the pass works from one set of
        // values even if a setter runs meanwhile.
        android.view.View.OnClickListener androidViewViewOnClickListenerOnBecomeVipClick = mOnBecomeVipClick;
        android.view.View.OnClickListener OnPayClick = mOnPayClick;
        com.norsanor.commonmodule.bean.EmojiDetailBean emojiDetailBean = mEmojiDetailBean;
        android.view.View.OnClickListener onCloseListener = mOnCloseListener;
        java.lang.String emojiDetailBeanTitle = null;
        java.lang.String emojiDetailBeanThumb = null;
        // These defaults stand when the bean is null: null title and thumb, and amount 0.
        float emojiDetailBeanAmount = 0;
        java.lang.String mboundView4androidStringPay = null;

        // Mask 0x14 is the bean bit 0x4 plus the invalidate bit 0x10. For example, after only
        // setEmojiDetailBean, dirtyFlags is 0x4. Then 0x4 & 0x14 is nonzero, while 0x4 & 0x18, 0x4
        // & 0x12 and 0x4 & 0x11 are all zero, so only the title, cover and price text are updated.
        if ((dirtyFlags & 0x14L) != 0) {

                // The price string is built even when the bean is null. An amount of 6.5 gives
                // 支付¥6.5解锁, and a null bean gives 0.0 in its place.
                if (emojiDetailBean != null) {
                    // read com.norsanor.commonmodule.bean.EmojiDetailBean.title
                    emojiDetailBeanTitle = emojiDetailBean.getTitle();
                    // read com.norsanor.commonmodule.bean.EmojiDetailBean.thumb
                    emojiDetailBeanThumb = emojiDetailBean.getThumb();
                    // read com.norsanor.commonmodule.bean.EmojiDetailBean.amount
                    emojiDetailBeanAmount = emojiDetailBean.getAmount();
                }

                // read (("支付¥"+(String.valueOf(EmojiDetailBean.amount)))+"解锁")
                mboundView4androidStringPay = ("支付¥" + java.lang.String.valueOf(emojiDetailBeanAmount)) + ("解锁");
        }
        // Mask 0x18 is the close bit 0x8 plus 0x10.
        if ((dirtyFlags & 0x18L) != 0) {

            // A null listener here replaces any earlier close listener on view 1.
            this.mboundView1.setOnClickListener(onCloseListener);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // TextViewBindingAdapter.setText leaves the view untouched when the new text equals
            // the current text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, emojiDetailBeanTitle);
            // The thumb goes to loadImage exactly as read, so a null bean passes null.
            com.lanrotro.basicmodule.utils.image.XmlBindingAdapterKt.loadImage(this.mboundView3, emojiDetailBeanThumb);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, mboundView4androidStringPay);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // View 4 shows the price and also takes the pay listener. Bits 0x4 and 0x2 reach it
            // through separate masks, so changing one does not redo the other.
            this.mboundView4.setOnClickListener(OnPayClick);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // Mask 0x11 is the become VIP bit 0x1 plus 0x10.
            this.mboundView5.setOnClickListener(androidViewViewOnClickListenerOnBecomeVipClick);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): OnBecomeVipClick
        flag 1 (0x2L): OnPayClick
        flag 2 (0x4L): emojiDetailBean
        flag 3 (0x8L): onCloseListener
        flag 4 (0x10L): null
    flag mapping end*/
}
