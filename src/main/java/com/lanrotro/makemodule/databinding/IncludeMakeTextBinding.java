/*
 * Declares the typed view fields of the include_make_text layout and the static entry points that
 * create or attach a binding for it. The inflate overloads differ only in whether a parent and a
 * binding component are given. Those without a component fetch DataBindingUtil's default one and
 * forward to the variant that calls inflateInternal with R.layout.include_make_text. bind works
 * the same way for a view that is already inflated. Subclasses supply the view references through
 * the protected constructor, which only stores them.
 */
package com.lanrotro.makemodule.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanrotro.makemodule.R;

@SuppressWarnings("unchecked")
public abstract class IncludeMakeTextBinding extends androidx.databinding.ViewDataBinding {

    public final android.widget.TextView etText;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout flMakeMark;
    @NonNull
    public final androidx.constraintlayout.widget.Group groupControl;
    @NonNull
    public final android.widget.ImageView ivMarkClose;
    @NonNull
    public final android.widget.ImageView ivMarkEdit;
    @NonNull
    public final android.widget.ImageView ivMarkRotate;
    @NonNull
    public final android.widget.ImageView ivMarkScale;
    @NonNull
    public final android.view.View maskText;
    @NonNull
    public final android.view.View stokeMake;


    /**
     * _localFieldCount is passed to ViewDataBinding to size its table of observed fields. Each
     * view argument is stored exactly as given, so callers must pass the views in this parameter
     * order.
     */
    protected IncludeMakeTextBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.TextView etText
        , androidx.constraintlayout.widget.ConstraintLayout flMakeMark
        , androidx.constraintlayout.widget.Group groupControl
        , android.widget.ImageView ivMarkClose
        , android.widget.ImageView ivMarkEdit
        , android.widget.ImageView ivMarkRotate
        , android.widget.ImageView ivMarkScale
        , android.view.View maskText
        , android.view.View stokeMake
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etText = etText;
        this.flMakeMark = flMakeMark;
        this.groupControl = groupControl;
        this.ivMarkClose = ivMarkClose;
        this.ivMarkEdit = ivMarkEdit;
        this.ivMarkRotate = ivMarkRotate;
        this.ivMarkScale = ivMarkScale;
        this.maskText = maskText;
        this.stokeMake = stokeMake;
    }



    @NonNull
    public static IncludeMakeTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }



    /**
     * @Deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated

    @NonNull
    public static IncludeMakeTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated layout is added to root; with false, root only
        // supplies layout parameters and the view stays unattached.
        return androidx.databinding.ViewDataBinding.<IncludeMakeTextBinding>inflateInternal(inflater, R.layout.include_make_text, root, attachToRoot, component);
    }



    @NonNull
    public static IncludeMakeTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }



    /**
     * @Deprecated Use {@link #inflate(LayoutInflater)}
     */
    @Deprecated

    @NonNull
    public static IncludeMakeTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is passed, so the root view gets no layout parameters from a container and is
        // returned unattached.
        return androidx.databinding.ViewDataBinding.<IncludeMakeTextBinding>inflateInternal(inflater, R.layout.include_make_text, null, false, component);
    }



    public static IncludeMakeTextBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }



    /**
     * @Deprecated Use {@link #bind(android.view.View)}
     */
    @Deprecated

    public static IncludeMakeTextBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast assumes the view was inflated from include_make_text. The layout id tells the
        // library which layout's binding is wanted.
        return (IncludeMakeTextBinding)bind(component, view, R.layout.include_make_text);
    }


}
