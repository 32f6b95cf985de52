/*
 * Exposes the views of the dialog_wallpaper_info layout, whose ConstraintLayout root is stored
 * both as rootView and as clContainer. inflate builds the layout without attaching, optionally
 * adds it to a parent, then hands it to bind. bind checks six child IDs in turn and throws a
 * NullPointerException carrying the resource name of the first one it cannot find. clContainer
 * needs no lookup, so it binds whenever the root is a ConstraintLayout.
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
import androidx.viewbinding.ViewBinding;

import com.lanrotro.wallpapermodule.R;

public final class DialogWallpaperInfoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View bgContent;

    @NonNull
    public final ConstraintLayout clContainer;

    @NonNull
    public final ImageView ivPhoto;

    @NonNull
    public final Space spaceBottom;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvReport;

    @NonNull
    public final TextView tvSource;

    /**
     * Only bind calls this, and only after every lookup has succeeded, so no argument is null.
     */
    private DialogWallpaperInfoBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull View bgContent,
            @NonNull ConstraintLayout clContainer,
            @NonNull ImageView ivPhoto,
            @NonNull Space spaceBottom,
            @NonNull TextView tvName,
            @NonNull TextView tvReport,
            @NonNull TextView tvSource
    ) {
        this.rootView = rootView;
        this.bgContent = bgContent;
        this.clContainer = clContainer;
        this.ivPhoto = ivPhoto;
        this.spaceBottom = spaceBottom;
        this.tvName = tvName;
        this.tvReport = tvReport;
        this.tvSource = tvSource;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogWallpaperInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes from the XML are not applied as
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogWallpaperInfoBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToParent is always false here so the root is returned; when the caller asks for
        // attaching, it is added below, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_wallpaper_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogWallpaperInfoBinding bind(@NonNull View rootView) {
        // Tracks the ID being resolved so the error path below can report exactly which view was
        // absent.
        int id;
        missingId:
        {
            id = R.id.bg_content;
            // Fetched as a plain View, so bg_content can be any view type in the layout.
            View bgContent = rootView.findViewById(id);
            if (bgContent == null) {
                break missingId;
            }

            // The root view itself is the container
            ConstraintLayout clContainer = (ConstraintLayout) rootView;
            id = R.id.iv_photo;
            ImageView ivPhoto = rootView.findViewById(id);
            if (ivPhoto == null) {
                break missingId;
            }

            id = R.id.space_bottom;
            Space spaceBottom = rootView.findViewById(id);
            if (spaceBottom == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_report;
            TextView tvReport = rootView.findViewById(id);
            if (tvReport == null) {
                break missingId;
            }

            id = R.id.tv_source;
            TextView tvSource = rootView.findViewById(id);
            if (tvSource == null) {
                break missingId;
            }

            // rootView and clContainer are the same object, so changes made through either field
            // affect the same view.
            return new DialogWallpaperInfoBinding(
                    (ConstraintLayout) rootView,
                    bgContent,
                    clContainer,
                    ivPhoto,
                    spaceBottom,
                    tvName,
                    tvReport,
                    tvSource
            );
        }
        // Reached only by a break; getResourceName converts the last attempted ID into a readable
        // name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
