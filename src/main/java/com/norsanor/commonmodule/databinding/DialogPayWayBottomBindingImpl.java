/*
 * Concrete binding for the pay dialog that records changed variables as bits in mDirtyFlags and,
 * on the next binding pass, pushes only the affected values into the views. Each setter stores its
 * value, sets its bit under the object lock, notifies property observers and requests a rebind.
 * executeBindings then takes and clears the bits in one locked step and applies the text values
 * and click listeners. Bit 0x8 means a full refresh, and because the constructor calls
 * invalidateAll, the first pass writes every bound view.
 */
package com.norsanor.commonmodule.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norsanor.commonmodule.BR;
import com.norsanor.commonmodule.R;

public class DialogPayWayBottomBindingImpl extends DialogPayWayBottomBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to slots 5 through 9 of the bindings array; slots 0 to 4 belong to the
        // views whose tags the constructor clears after mapping.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.ll_wechat_pay, 6);
        sViewsWithIds.put(R.id.cb_wechat_pay, 7);
        sViewsWithIds.put(R.id.ll_alipay, 8);
        sViewsWithIds.put(R.id.cb_alipay, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;

    public DialogPayWayBottomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots are requested: the five id-mapped views plus the five views at indices 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DialogPayWayBottomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because no observable is tracked. Slot order must match the parent
        // constructor's parameters; for example, slot 9 becomes cbAlipay and slot 5 becomes
        // tvTitle.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[9]
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvJy.setTag(null);
        this.tvMoney.setTag(null);
        this.tvPay.setTag(null);
        // Stores this binding on the root so DataBindingUtil can find it from that view.
        // invalidateAll must follow so the first pass covers every view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: the full-refresh bit alone already satisfies every mask
                // tested in executeBindings.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a pass is still owed; with no observable fields there is
            // nothing else to check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids leave this false so the caller learns the variable is not part of this
        // layout. A value of the wrong type fails with ClassCastException in the cast.
        boolean variableSet = true;
        if (BR.payBean == variableId) {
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

    public void setPayBean(@Nullable com.norsanor.commonmodule.bean.pay.PayDialogBean PayBean) {
        this.mPayBean = PayBean;
        synchronized(this) {
            // Bit 0x1 is picked up by mask 0x9 in executeBindings, which rewrites the three text
            // views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.payBean);
        super.requestRebind();
    }
    public void setOnCloseListener(@Nullable View.OnClickListener OnCloseListener) {
        this.mOnCloseListener = OnCloseListener;
        synchronized(this) {
            // Bit 0x2 is picked up by mask 0xa, which reattaches the close listener on
            // mboundView1.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onCloseListener);
        super.requestRebind();
    }
    public void setOnPayClick(@Nullable View.OnClickListener OnPayClick) {
        this.mOnPayClick = OnPayClick;
        synchronized(this) {
            // Bit 0x4 is picked up by mask 0xc, which reattaches the listener on tvPay.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.OnPayClick);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears under the lock, so a setter running meanwhile sets its bit for the
        // next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norsanor.commonmodule.bean.pay.PayDialogBean payBean = mPayBean;
        android.view.View.OnClickListener onCloseListener = mOnCloseListener;
        android.view.View.OnClickListener onPayClick = mOnPayClick;
        java.lang.String payContentTvJyAndroidStringMu = null;
        java.lang.String payMoneyTvMoneyAndroidStringMu = null;
        float payDialogBeanMoney = 0f;
        java.lang.String payPayDialogBeanMoneyTvPayAndroidStringQDingZhiFuCBan = null;

        // Mask 0x9 runs for a new bean or a full refresh. With a null bean, the content stays null
        // and money stays 0f, so tvMoney shows "0.0".
        if ((dirtyFlags & 0x9L) != 0) {



                if (payBean != null) {
                    // read payBean.payContent
                    payContentTvJyAndroidStringMu = payBean.getPayContent();
                    // read payBean.money
                    payDialogBeanMoney = payBean.getMoney();
                }


                // read ("") + (payBean.money)
                payMoneyTvMoneyAndroidStringMu = ("") + (payDialogBeanMoney);
                // read ("确认支付¥") + (payBean.money)
                payPayDialogBeanMoneyTvPayAndroidStringQDingZhiFuCBan = ("确认支付¥") + (payDialogBeanMoney);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // Passing a null listener clears any close listener set earlier.
            this.mboundView1.setOnClickListener(onCloseListener);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // Uses the same mask as the computing block above, so the strings set here are always
            // the freshly computed ones.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvJy, payContentTvJyAndroidStringMu);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMoney, payMoneyTvMoneyAndroidStringMu);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPay, payPayDialogBeanMoneyTvPayAndroidStringQDingZhiFuCBan);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // tvPay carries both the amount label and the pay listener, and the two are updated
            // under separate masks, so changing one leaves the other untouched.
            this.tvPay.setOnClickListener(onPayClick);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): payBean
        flag 1 (0x2L): onCloseListener
        flag 2 (0x4L): OnPayClick
        flag 3 (0x8L): null
    flag mapping end*/
}
