/*
 * Implements the payment dialog binding by tracking which inputs changed in a bit mask and
 * applying only the matching view updates when bindings execute. Each setter stores its value,
 * sets one bit in mDirtyFlags under the object lock, notifies property listeners and requests a
 * rebind. executeBindings then takes and clears the mask in one locked step and writes listeners,
 * image and texts for the bits it finds. The constructor resolves views from the tagged layout,
 * clears their tags and calls invalidateAll, so the first pass updates every view. The bean is
 * read only through its getters and not observed, so changes inside it show only after setPayBean
 * or invalidateAll.
 */
package com.norsanor.commonmodule.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norsanor.commonmodule.BR;
import com.norsanor.commonmodule.R;

public class DialogPayBottomBindingImpl extends DialogPayBottomBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views with an ID but no binding expression get fixed slots after the tagged ones:
        // indices 6 and 7 of the eight-entry bindings array.
        sViewsWithIds.put(R.id.fl_thumb, 6);
        sViewsWithIds.put(R.id.tv_label, 7);
    }
    /**
     * The root and two views without fields in the base class are kept here: slot 0 is the root,
     * slot 1 takes the close listener and slot 2 shows the thumbnail.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final com.lanrotro.basicmodule.widgets.ImageViewCorner10s mboundView2;

    public DialogPayBottomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills an eight-entry array, placing tagged views at slots
        // 0 to 5 and the views listed in sViewsWithIds at 6 and 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogPayBottomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable objects are bound; the casts map slot
        // numbers onto the base-class view fields.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // The tags used to locate views during mapping are cleared so they do not stay on the
        // views.
        this.ivBecomeVip.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.lanrotro.basicmodule.widgets.ImageViewCorner10s) bindings[2];
        this.mboundView2.setTag(null);
        this.tvMoney.setTag(null);
        this.tvPay.setTag(null);
        // setRootTag links this binding to the root, so a later bind on the same view can find it.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass sets all listeners, the image
        // and the texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit, and every update mask in executeBindings includes
                // it; assignment rather than OR replaces any bits set before.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, from a setter or invalidateAll, means a binding pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for variable IDs this layout does not use, so a caller can tell whether
        // the value was taken; a value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.OnBecomeVipClick == variableId) {
            setOnBecomeVipClick((android.view.View.OnClickListener) variable);
        }
        else if (BR.payBean == variableId) {
            setPayBean((com.norsanor.commonmodule.bean.pay.PayDialogBean) variable);
        }
        else if (BR.onCloseListener == variableId) {
            setOnCloseListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.OnPayClick == variableId) {
            setOnPayClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnBecomeVipClick(@Nullable android.view.View.OnClickListener OnBecomeVipClick) {
        this.mOnBecomeVipClick = OnBecomeVipClick;
        synchronized(this) {
            // Bit 0x1 later selects only the VIP icon's click listener in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.OnBecomeVipClick);
        super.requestRebind();
    }
    public void setPayBean(@Nullable com.norsanor.commonmodule.bean.pay.PayDialogBean PayBean) {
        this.mPayBean = PayBean;
        synchronized(this) {
            // Bit 0x2 selects the thumbnail and both texts; the listeners are left as they are.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.payBean);
        super.requestRebind();
    }
    public void setOnCloseListener(@Nullable android.view.View.OnClickListener onCloseListener) {
        this.mOnCloseListener = onCloseListener;
        synchronized(this) {
            // Bit 0x4 selects only the close listener on the slot 1 image.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.onCloseListener);
        super.requestRebind();
    }
    public void setOnPayClick(@Nullable android.view.View.OnClickListener OnPayClick) {
        this.mOnPayClick = OnPayClick;
        synchronized(this) {
            // Bit 0x8 selects only the pay text's click listener, not its text.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.OnPayClick);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the mask together under the lock means a setter running during
            // this pass sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener androidViewViewOnClickListenerOnBecomeVipClick = mOnBecomeVipClick;
        com.norsanor.commonmodule.bean.pay.PayDialogBean payBean = mPayBean;
        // Stays 0 when payBean is null, so the pay text then shows 0.0 between its fixed prefix
        // and suffix, while the content text and thumbnail get null.
        float payBeanMoney = 0;
        android.view.View.OnClickListener onCloseListener = mOnCloseListener;
        java.lang.String stringValueOfPayBeanMoney = null;
        java.lang.String tvPayandroidStringPay1 = null;
        java.lang.String payBeanPayContentCartoon = null;
        android.view.View.OnClickListener OnPayClick = mOnPayClick;
        java.lang.String payBeanCartoonThumb = null;

        // Strings are derived only when payBean changed or on a full refresh: after setPayBean
        // alone dirtyFlags is 0x2 and 0x2 & 0x12 is nonzero, while after setOnPayClick alone it is
        // 0x8 and this block is skipped.
        if ((dirtyFlags & 0x12L) != 0) {



                // For a money value of 9.9f, String.valueOf gives 9.9 and the pay text becomes the
                // fixed prefix, then 9.9, then the fixed suffix.
                if (payBean != null) {
                    // read com.norsanor.commonmodule.bean.pay.PayDialogBean.Money
                    payBeanMoney = payBean.getMoney();
                    // read com.norsanor.commonmodule.bean.pay.PayDialogBean.PayContentCartoon
                    payBeanPayContentCartoon = payBean.getPayContentCartoon();
                    // read com.norsanor.commonmodule.bean.pay.PayDialogBean.CartoonThumb
                    payBeanCartoonThumb = payBean.getCartoonThumb();
                }


                // read String.valueOf(PayBean.Money)
                stringValueOfPayBeanMoney = java.lang.String.valueOf(payBeanMoney);


                // read ("支付¥"+(String.valueOf(PayBean.Money)))
                tvPayandroidStringPay1 = ("支付¥"+(stringValueOfPayBeanMoney));


                // read (("支付¥"+(String.valueOf(PayBean.Money)))+"解锁")
                tvPayandroidStringPay1 = (tvPayandroidStringPay1) + ("解锁");
        }
        // 0x11 matches a change of the VIP listener or a full refresh.
        if ((dirtyFlags & 0x11L) != 0) {

            this.ivBecomeVip.setOnClickListener(androidViewViewOnClickListenerOnBecomeVipClick);
        }
        // 0x14 matches a change of the close listener or a full refresh.
        if ((dirtyFlags & 0x14L) != 0) {

            this.mboundView1.setOnClickListener(onCloseListener);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // The thumbnail string, possibly null, goes to the image-loading adapter, and both
            // texts go through TextViewBindingAdapter.
            com.lanrotro.basicmodule.utils.image.XmlBindingAdapterKt.loadImage(this.mboundView2, payBeanCartoonThumb);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMoney, payBeanPayContentCartoon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPay, tvPayandroidStringPay1);
        }
        // 0x18 matches a change of the pay listener or a full refresh; the pay text and its
        // listener update under different bits, so setting one leaves the other untouched.
        if ((dirtyFlags & 0x18L) != 0) {

            this.tvPay.setOnClickListener(OnPayClick);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): OnBecomeVipClick
        flag 1 (0x2L): payBean
        flag 2 (0x4L): onCloseListener
        flag 3 (0x8L): OnPayClick
        flag 4 (0x10L): null
    flag mapping end*/
}
