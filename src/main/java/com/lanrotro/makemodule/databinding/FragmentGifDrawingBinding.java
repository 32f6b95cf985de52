/*
 * Gives typed access to the twelve id-bearing views of the fragment_gif_drawing layout, and
 * supplies static factories that either inflate that layout or attach to a view tree already
 * inflated from it. Every factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with R.layout.fragment_gif_drawing. The overloads without a component first fetch
 * DataBindingUtil's default one. The class is abstract and its protected constructor only stores
 * the views it is given, so instances come from these factories and the concrete subclass decides
 * which found view goes into which field.
 */
package com.lanrotro.makemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrotro.basicmodule.widgets.MediumBoldTextView;
import com.lanrotro.makemodule.R;
import com.lanrotro.makemodule.core.widget.ChooseRadiusView;

public abstract class FragmentGifDrawingBinding extends ViewDataBinding {
  @NonNull
  public final ChooseRadiusView crvRadius;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivConfirm;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final View line;

  @NonNull
  public final AppCompatRadioButton rbEraser;

  @NonNull
  public final AppCompatRadioButton rbPaint;

  @NonNull
  public final RadioGroup rgSwitch;

  @NonNull
  public final RecyclerView rvColor;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MediumBoldTextView toolbarTitle;

  @NonNull
  public final MediumBoldTextView tvRight;

  /**
   * Keeps each view exactly as passed. The parameters follow the alphabetical order of the fields,
   * and a subclass must cast its found views into that same order, or a field would point at the
   * wrong view. _localFieldCount goes to ViewDataBinding as the number of observable fields
   * watched.
   */
  protected FragmentGifDrawingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ChooseRadiusView crvRadius, ImageView ivClose, ImageView ivConfirm, ImageView ivRight,
      View line, AppCompatRadioButton rbEraser, AppCompatRadioButton rbPaint, RadioGroup rgSwitch,
      RecyclerView rvColor, Toolbar toolbar, MediumBoldTextView toolbarTitle,
      MediumBoldTextView tvRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.crvRadius = crvRadius;
    this.ivClose = ivClose;
    this.ivConfirm = ivConfirm;
    this.ivRight = ivRight;
    this.line = line;
    this.rbEraser = rbEraser;
    this.rbPaint = rbPaint;
    this.rgSwitch = rgSwitch;
    this.rvColor = rvColor;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvRight = tvRight;
  }

  @NonNull
  public static FragmentGifDrawingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGifDrawingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When root is non-null and attachToRoot is true, the inflated tree is added to root; when
    // root is null, attachToRoot has no effect.
    return ViewDataBinding.<FragmentGifDrawingBinding>inflateInternal(inflater, R.layout.fragment_gif_drawing, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGifDrawingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGifDrawingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentGifDrawingBinding>inflateInternal(inflater, R.layout.fragment_gif_drawing, null, false, component);
  }

  @NonNull
  public static FragmentGifDrawingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGifDrawingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having come from fragment_gif_drawing, whose layout id is passed
    // so the matching binding class is chosen.
    return (FragmentGifDrawingBinding)bind(component, view, R.layout.fragment_gif_drawing);
  }
}
