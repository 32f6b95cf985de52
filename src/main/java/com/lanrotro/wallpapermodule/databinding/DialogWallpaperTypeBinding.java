/*
 * Abstract data-binding class for the dialog_wallpaper_type layout. It exposes a ConstraintLayout
 * container, a RecyclerView, and a bottom spacer typed as a plain View. The convenience inflate
 * and bind overloads supply DataBindingUtil.getDefaultComponent() and forward to the deprecated
 * Object-typed overloads. Those call into ViewDataBinding with R.layout.dialog_wallpaper_type, so
 * the library returns the concrete binding for that layout, cast to this type.
 */
package com.lanrotro.wallpapermodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrotro.wallpapermodule.R;

public abstract class DialogWallpaperTypeBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clContainer;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final View spaceBottom;

    /**
     * Stores the views in the order the subclass passes them: container, list, spacer; the first
     * three arguments go to ViewDataBinding.
     */
    protected DialogWallpaperTypeBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            ConstraintLayout clContainer,
            RecyclerView rvList,
            View spaceBottom
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clContainer = clContainer;
        this.rvList = rvList;
        this.spaceBottom = spaceBottom;
    }

    @NonNull
    public static DialogWallpaperTypeBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The default component is whatever was set through DataBindingUtil, and is null when
        // nothing was set.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     *
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_wallpaper_type, parent, attachToParent, component)
     */
    @Deprecated
    @NonNull
    public static DialogWallpaperTypeBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent,
            @Nullable Object component
    ) {
        // The parent and attach flag pass straight to inflateInternal, which inflates the layout
        // and returns the binding created for it.
        return ViewDataBinding.<DialogWallpaperTypeBinding>inflateInternal(inflater, R.layout.dialog_wallpaper_type, parent, attachToParent, component);
    }

    @NonNull
    public static DialogWallpaperTypeBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the overload below, which inflates with a null parent and no attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     *
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_wallpaper_type, null, false, component)
     */
    @Deprecated
    @NonNull
    public static DialogWallpaperTypeBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable Object component
    ) {
        // A null parent means the root gets no layout params from a container.
        return ViewDataBinding.<DialogWallpaperTypeBinding>inflateInternal(
                inflater,
                R.layout.dialog_wallpaper_type,
                null,
                false,
                component
        );
    }

    public static DialogWallpaperTypeBinding bind(@NonNull View view) {
        // The view must come from dialog_wallpaper_type for the library to return a binding of
        // this type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     *
     * @Deprecated Use DataBindingUtil.bind(view, component)
     */
    @Deprecated
    public static DialogWallpaperTypeBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind takes the component first and the layout ID last, and returns the
        // general type, so the result is cast.
        return (DialogWallpaperTypeBinding) bind(component, view, R.layout.dialog_wallpaper_type);
    }
}
