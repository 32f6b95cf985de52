/*
 * Holds typed references to the six views with IDs in the item_battle_list_edit layout. Its static
 * factories either inflate that layout or attach to a view already inflated from it. All inflate
 * overloads end in ViewDataBinding.inflateInternal with R.layout.item_battle_list_edit, and both
 * bind overloads end in ViewDataBinding.bind. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.norsanor.battlemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norsanor.battlemodule.R;
import com.lanrotro.basicmodule.widgets.ImageViewCorner10s;

public abstract class ItemBattleListEditBinding extends ViewDataBinding {

    @NonNull
    public final View bgLike;

    @NonNull
    public final CheckBox cbEmoji;

    /**
     * The type must match the widget class the layout uses for iv_emoji, or the cast in
     * ItemBattleListEditBindingImpl throws ClassCastException.
     */
    @NonNull
    public final ImageViewCorner10s ivEmoji;

    @NonNull
    public final ImageView ivLike;

    @NonNull
    public final TextView tvNum;

    @NonNull
    public final View viewMask;

    /**
     * Subclasses pass views already resolved from the tree, and the views are kept in final
     * fields. _localFieldCount is handed unchanged to ViewDataBinding.
     */
    protected ItemBattleListEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
        @NonNull View bgLike, @NonNull CheckBox cbEmoji, @NonNull ImageViewCorner10s ivEmoji,
        @NonNull ImageView ivLike, @NonNull TextView tvNum, @NonNull View viewMask) {
      super(_bindingComponent, _root, _localFieldCount);
      this.bgLike = bgLike;
      this.cbEmoji = cbEmoji;
      this.ivEmoji = ivEmoji;
      this.ivLike = ivLike;
      this.tvNum = tvNum;
      this.viewMask = viewMask;
    }

  @NonNull
  public static ItemBattleListEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBattleListEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, root only provides layout parameters and the
    // new view stays detached.
    return ViewDataBinding.<ItemBattleListEditBinding>inflateInternal(inflater, R.layout.item_battle_list_edit, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBattleListEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBattleListEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root has no container layout parameters until it is
    // added somewhere.
    return ViewDataBinding.<ItemBattleListEditBinding>inflateInternal(inflater, R.layout.item_battle_list_edit, null, false, component);
  }

  public static ItemBattleListEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBattleListEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for the root of an item_battle_list_edit layout, since the lookup is
    // keyed by that layout id.
    return (ItemBattleListEditBinding)bind(component, view, R.layout.item_battle_list_edit);
  }
}
