/*
 * Abstract data-binding class for the dialog_wallpaper_more layout. It declares the seven view
 * fields and the static entry points, while a concrete subclass supplies the rebinding logic. The
 * non-deprecated inflate and bind overloads fill in DataBindingUtil.getDefaultComponent() and
 * delegate to the deprecated Object-typed overloads. Those call ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.dialog_wallpaper_more. The library chooses the concrete
 * binding for that layout ID, and the result is cast to this type.
 */
package com.lanrotro.wallpapermodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrotro.wallpapermodule.R;

public abstract class DialogWallpaperMoreBinding extends ViewDataBinding {

    @NonNull
    public final View bgContent;

    @NonNull
    public final ConstraintLayout clContainer;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final Space spaceBottom;

    @NonNull
    public final TextView tvCollect;

    @NonNull
    public final TextView tvShareQq;

    @NonNull
    public final TextView tvShareWeiXin;

    /**
     * _bindingComponent, _root and _localFieldCount go to ViewDataBinding unchanged; the view
     * references are stored as given, so the subclass must pass them in this parameter order.
     */
    protected DialogWallpaperMoreBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            View bgContent,
            ConstraintLayout clContainer,
            ImageView ivClose,
            Space spaceBottom,
            TextView tvCollect,
            TextView tvShareQq,
            TextView tvShareWeiXin
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bgContent = bgContent;
        this.clContainer = clContainer;
        this.ivClose = ivClose;
        this.spaceBottom = spaceBottom;
        this.tvCollect = tvCollect;
        this.tvShareQq = tvShareQq;
        this.tvShareWeiXin = tvShareWeiXin;
    }

    @NonNull
    public static DialogWallpaperMoreBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Uses the process-wide default component from DataBindingUtil, which is null when none
        // has been set.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     *
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_wallpaper_more, parent, attachToParent, component)
     */
    @Deprecated
    @NonNull
    public static DialogWallpaperMoreBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent,
            @Nullable Object component
    ) {
        // inflateInternal inflates the layout with the given parent and attach flag and returns
        // the binding the library builds for it.
        return ViewDataBinding.<DialogWallpaperMoreBinding>inflateInternal(inflater, R.layout.dialog_wallpaper_more, parent, attachToParent, component);
    }

    @NonNull
    public static DialogWallpaperMoreBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the two-argument overload below inflates the layout unattached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     *
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_wallpaper_more, null, false, component)
     */
    @Deprecated
    @NonNull
    public static DialogWallpaperMoreBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable Object component) {
        return ViewDataBinding.<DialogWallpaperMoreBinding>inflateInternal(inflater, R.layout.dialog_wallpaper_more, null, false, component);
    }

    /**
     * The view must have been inflated from dialog_wallpaper_more for the library to produce a
     * binding of this type.
     */
    public static DialogWallpaperMoreBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     *
     * @Deprecated Use DataBindingUtil.bind(view, component)
     */
    @Deprecated
    public static DialogWallpaperMoreBinding bind(@NonNull View view, @Nullable Object component) {
        // The inherited ViewDataBinding.bind takes the component first and the layout ID last, and
        // returns a general ViewDataBinding, so the result is cast.
        return (DialogWallpaperMoreBinding) bind(component, view, R.layout.dialog_wallpaper_more);
    }
}
