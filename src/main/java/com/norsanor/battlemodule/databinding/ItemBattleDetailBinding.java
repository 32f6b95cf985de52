package com.norsanor.battlemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norsanor.battlemodule.R;

/**
 * Holds the image view of item_battle_detail. The layout has no bindable variables.
 */
public abstract class ItemBattleDetailBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivEmoji;

    protected ItemBattleDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
        @NonNull ImageView ivEmoji) {
      super(_bindingComponent, _root, _localFieldCount);
      this.ivEmoji = ivEmoji;
    }

  @NonNull
  public static ItemBattleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBattleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBattleDetailBinding>inflateInternal(inflater, R.layout.item_battle_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBattleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBattleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBattleDetailBinding>inflateInternal(inflater, R.layout.item_battle_detail, null, false, component);
  }

  public static ItemBattleDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBattleDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemBattleDetailBinding)bind(component, view, R.layout.item_battle_detail);
  }
}
