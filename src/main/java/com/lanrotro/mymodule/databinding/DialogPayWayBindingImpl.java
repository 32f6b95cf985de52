/*
 * Concrete binding for dialog_pay_way, which maps the root, four expression views and four id'd
 * views into nine slots, then keeps a four-bit dirty mask. Each setter stores its value, sets its
 * own bit, notifies property listeners and schedules a rebind; invalidateAll sets bit 0x8.
 * executeBindings takes and clears the mask under the lock, then updates only the views whose mask
 * test passes: the title and price text for 0x9, the close listener for 0xa, and the pay listener
 * for 0xc. After the constructor's invalidateAll all three tests pass, so the first pass fills
 * every view.
 */
package com.lanrotro.mymodule.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanrotro.mymodule.BR;
import com.lanrotro.mymodule.R;

/**
 * Pay-way dialog binding with a 4-bit dirty mask: one bit per variable plus invalidate-all.
 */
public class DialogPayWayBindingImpl extends DialogPayWayBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 to 4 hold the views with expressions or listeners, 5 to 8 the views with ids.
        sViewsWithIds = new SparseIntArray();
        // Slots 5 to 8 follow the layout order of the id'd views; the constructor reads them as 8,
        // 6, 7, 5.
        sViewsWithIds.put(R.id.ll_wechat_pay, 5);
        sViewsWithIds.put(R.id.cb_wechat_pay, 6);
        sViewsWithIds.put(R.id.ll_alipay, 7);
        sViewsWithIds.put(R.id.cb_alipay, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public DialogPayWayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: indexes 0 to 4 for the root and the expression views, 5 to 8 for the ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogPayWayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // cbAlipay is slot 8, cbWechatPay 6, llAlipay 7 and llWechatPay 5, matching the parent's
        // parameter order.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 1 is the image that receives the close listener; slots 2 and 3 receive the title
        // and price, and slot 4 receives the pay listener.
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Sets 0x8 so that every mask test passes on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces, not ORs, the mask; any pending single-variable bits are covered
                // because 0x8 takes part in every mask test.
                mDirtyFlags = 0x8L;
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
        // Chooses the setter by BR id; a value of the wrong type throws ClassCastException from
        // the cast.
        if (BR.vipPriceBean == variableId) {
            setVipPriceBean((com.lanrotro.mymodule.core.vip.entity.VipPriceBean) variable);
        }
        else if (BR.onCloseListener == variableId) {
            setOnCloseListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.OnPayClick == variableId) {
            setOnPayClick((android.view.View.OnClickListener) variable);
        }
        else {
            // Unknown ids return false, so callers can tell the variable was not applied.
            variableSet = false;
        }
            return variableSet;
    }

    public void setVipPriceBean(@Nullable com.lanrotro.mymodule.core.vip.entity.VipPriceBean VipPriceBean) {
        // The field is written before its bit is set, so any pass that sees the bit reads the new
        // value.
        this.mVipPriceBean = VipPriceBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells registered property callbacks about the change; requestRebind then schedules the
        // pass that updates the views.
        notifyPropertyChanged(BR.vipPriceBean);
        super.requestRebind();
    }
    public void setOnCloseListener(@Nullable View.OnClickListener OnCloseListener) {
        this.mOnCloseListener = OnCloseListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onCloseListener);
        super.requestRebind();
    }
    public void setOnPayClick(@Nullable View.OnClickListener OnPayClick) {
        // After this setter alone the mask is 0x4: only the 0xc test passes, so only the pay
        // listener is reapplied.
        this.mOnPayClick = OnPayClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.OnPayClick);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // A local snapshot of the flags lets the rest of the pass run outside the lock.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means a setter that runs during the pass sets its bit again
            // and requests another pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.lanrotro.mymodule.core.vip.entity.VipPriceBean vipPriceBean = mVipPriceBean;
        android.view.View.OnClickListener onCloseListener = mOnCloseListener;
        android.view.View.OnClickListener onPayClick = mOnPayClick;
        java.lang.String vipPriceBeanTitle = null;
        java.lang.String vipPriceBeanMoney = null;
        java.lang.String vipPriceBeanMoneyMboundView3AndroidStringRmb = null;

        // 0x9: vipPriceBean changed or a full refresh.
        if ((dirtyFlags & 0x9L) != 0) {
                // With a null bean, title and money stay null and both text views get that title
                // and the price built from the null money.
                if (vipPriceBean != null) {
                    // read vipPriceBean.title
                    vipPriceBeanTitle = vipPriceBean.getTitle();
                    // read vipPriceBean.money
                    vipPriceBeanMoney = vipPriceBean.getMoney();
                }
                // read ("¥") + (vipPriceBean.money)
                vipPriceBeanMoneyMboundView3AndroidStringRmb = ("¥") + (vipPriceBeanMoney);
        }
        // 0xa: onCloseListener changed or a full refresh.
        if ((dirtyFlags & 0xaL) != 0) {
            // Passing a null listener removes any click listener the view had.
            this.mboundView1.setOnClickListener(onCloseListener);
        }
        // Same 0x9 test as above, so the text is set only when the bean or a full refresh is
        // pending.
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vipPriceBeanTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vipPriceBeanMoneyMboundView3AndroidStringRmb);
        }
        // 0xc: OnPayClick changed or a full refresh.
        if ((dirtyFlags & 0xcL) != 0) {
            // For example, with a mask of 0x5, 0x5 & 0x9 is 1 and 0x5 & 0xc is 4, so the texts and
            // the pay listener are updated while the close listener is untouched.
            this.mboundView4.setOnClickListener(onPayClick);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vipPriceBean
        flag 1 (0x2L): onCloseListener
        flag 2 (0x4L): OnPayClick
        flag 3 (0x8L): null
    flag mapping end*/
}
