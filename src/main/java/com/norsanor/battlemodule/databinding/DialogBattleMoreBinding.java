package com.norsanor.battlemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norsanor.battlemodule.R;

/**
 * Holds the views of dialog_battle_more; the root is cl_container. No bindable variables.
 */
public abstract class DialogBattleMoreBinding extends ViewDataBinding {

    @NonNull
    public final View bgContent;

    @NonNull
    public final ConstraintLayout clContainer;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvReport;

    @NonNull
    public final TextView tvShareQq;

    @NonNull
    public final TextView tvShareWeiXin;

    protected DialogBattleMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
        @NonNull View bgContent, @NonNull ConstraintLayout clContainer, @NonNull ImageView ivClose, @NonNull TextView tvReport, @NonNull TextView tvShareQq, @NonNull TextView tvShareWeiXin) {
      super(_bindingComponent, _root, _localFieldCount);
      this.bgContent = bgContent;
      this.clContainer = clContainer;
      this.ivClose = ivClose;
      this.tvReport = tvReport;
      this.tvShareQq = tvShareQq;
      this.tvShareWeiXin = tvShareWeiXin;
    }

  @NonNull
  public static DialogBattleMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBattleMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogBattleMoreBinding>inflateInternal(inflater, R.layout.dialog_battle_more, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBattleMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBattleMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogBattleMoreBinding>inflateInternal(inflater, R.layout.dialog_battle_more, null, false, component);
  }

  public static DialogBattleMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBattleMoreBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogBattleMoreBinding)bind(component, view, R.layout.dialog_battle_more);
  }
}
