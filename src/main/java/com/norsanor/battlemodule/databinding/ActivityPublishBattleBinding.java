/*
 * Exposes seven views of activity_publish_battle as final fields: two check boxes, an image, two
 * radio buttons, a radio group and a text view. Every static inflate and bind method hands
 * R.layout.activity_publish_battle to ViewDataBinding. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(), and those taking one are deprecated. A subclass supplies
 * the views through the protected constructor, in its parameter order.
 */
package com.norsanor.battlemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norsanor.battlemodule.R;

/**
 * Holds the views of activity_publish_battle. The layout has no bindable variables.
 */
public abstract class ActivityPublishBattleBinding extends ViewDataBinding {

    @NonNull
    public final CheckBox cbAddWatermark;

    @NonNull
    public final CheckBox cbCopyToPicture;

    @NonNull
    public final ImageView ivEmoji;

    @NonNull
    public final RadioButton rbAvatar;

    @NonNull
    public final RadioButton rbEmoji;

    @NonNull
    public final RadioGroup rgWhere;

    @NonNull
    public final TextView tvConfirm;

    /**
     * All seven views are stored as passed. Two CheckBox parameters sit side by side, as do two
     * RadioButton parameters, so a subclass that swaps either pair still compiles but binds the
     * wrong fields.
     */
    protected ActivityPublishBattleBinding(Object _bindingComponent, View _root, int _localFieldCount,
        @NonNull CheckBox cbAddWatermark, @NonNull CheckBox cbCopyToPicture, @NonNull ImageView ivEmoji, @NonNull RadioButton rbAvatar, @NonNull RadioButton rbEmoji, @NonNull RadioGroup rgWhere, @NonNull TextView tvConfirm) {
      super(_bindingComponent, _root, _localFieldCount);
      this.cbAddWatermark = cbAddWatermark;
      this.cbCopyToPicture = cbCopyToPicture;
      this.ivEmoji = ivEmoji;
      this.rbAvatar = rbAvatar;
      this.rbEmoji = rbEmoji;
      this.rgWhere = rgWhere;
      this.tvConfirm = tvConfirm;
    }

  @NonNull
  public static ActivityPublishBattleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPublishBattleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot keep their LayoutInflater meaning; with false, the tree is not added
    // to root.
    return ViewDataBinding.<ActivityPublishBattleBinding>inflateInternal(inflater, R.layout.activity_publish_battle, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPublishBattleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPublishBattleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root.
    return ViewDataBinding.<ActivityPublishBattleBinding>inflateInternal(inflater, R.layout.activity_publish_battle, null, false, component);
  }

  public static ActivityPublishBattleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPublishBattleBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type; the binding created for this layout id must be an
    // ActivityPublishBattleBinding, or the cast throws ClassCastException.
    return (ActivityPublishBattleBinding)bind(component, view, R.layout.activity_publish_battle);
  }
}
