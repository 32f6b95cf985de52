/*
 * Holds typed references to the eleven views with IDs in the item_battle_list layout. Its static
 * factories get an instance either by inflating that layout or by attaching to a view already
 * inflated from it. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.item_battle_list, and every bind overload ends in ViewDataBinding.bind, so the data
 * binding library chooses the concrete class that fills the fields. Overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent().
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
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norsanor.battlemodule.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.lanrotro.basicmodule.widgets.MediumBoldTextView;

public abstract class ItemBattleListBinding extends ViewDataBinding {

    @NonNull
    public final View bgLikeUser;

    @NonNull
    public final CheckBox cbEmoji;

    @NonNull
    public final Group groupBottom;

    /**
     * Both Group fields are ConstraintLayout helpers, so setting the visibility of one of them
     * changes the visibility of every view it references in the layout.
     */
    @NonNull
    public final Group groupLikeUser;

    @NonNull
    public final ShapeableImageView ivEmoji;

    @NonNull
    public final ImageView ivLike;

    @NonNull
    public final ImageView ivLikeUser;

    @NonNull
    public final MediumBoldTextView tvName;

    @NonNull
    public final TextView tvNum;

    @NonNull
    public final TextView tvNumUser;

    @NonNull
    public final View viewMask;

    /**
     * Only subclasses call this, passing views they have already resolved. The views are stored in
     * final fields, so a binding never points at another view after construction, and
     * _localFieldCount goes straight to ViewDataBinding.
     */
    protected ItemBattleListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        @NonNull View bgLikeUser, @NonNull CheckBox cbEmoji, @NonNull Group groupBottom,
        @NonNull Group groupLikeUser, @NonNull ShapeableImageView ivEmoji,
        @NonNull ImageView ivLike, @NonNull ImageView ivLikeUser, @NonNull MediumBoldTextView tvName,
        @NonNull TextView tvNum, @NonNull TextView tvNumUser, @NonNull View viewMask) {
      super(_bindingComponent, _root, _localFieldCount);
      this.bgLikeUser = bgLikeUser;
      this.cbEmoji = cbEmoji;
      this.groupBottom = groupBottom;
      this.groupLikeUser = groupLikeUser;
      this.ivEmoji = ivEmoji;
      this.ivLike = ivLike;
      this.ivLikeUser = ivLikeUser;
      this.tvName = tvName;
      this.tvNum = tvNum;
      this.tvNumUser = tvNumUser;
      this.viewMask = viewMask;
    }

  @NonNull
  public static ItemBattleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBattleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null and attachToRoot is false, root only supplies layout parameters and
    // the inflated view is not added to it.
    return ViewDataBinding.<ItemBattleListBinding>inflateInternal(inflater, R.layout.item_battle_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBattleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBattleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout parameters from a container until
    // something adds it to one.
    return ViewDataBinding.<ItemBattleListBinding>inflateInternal(inflater, R.layout.item_battle_list, null, false, component);
  }

  public static ItemBattleListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBattleListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an item_battle_list layout, because
    // ViewDataBinding.bind picks the binding class by that layout id.
    return (ItemBattleListBinding)bind(component, view, R.layout.item_battle_list);
  }
}
