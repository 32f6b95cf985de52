// Stand-in for EasyPhotos' builder (see EasyPhotos.java): collects the options the app sets and
// starts the picker for a result.
package com.huantansheng.easyphotos;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.huantansheng.easyphotos.ui.EasyPhotosActivity;

public final class Builder {
    private Builder() {
    }

    public static final class AlbumBuilder {
        private final Activity activity;
        private final Fragment fragment;
        private final boolean camera;
        private boolean gif;
        private String authority;

        AlbumBuilder(Activity activity, Fragment fragment, boolean camera) {
            this.activity = activity;
            this.fragment = fragment;
            this.camera = camera;
        }

        /** Whether GIFs are listed too. */
        public AlbumBuilder setGif(boolean gif) {
            this.gif = gif;
            return this;
        }

        /** The stand-in has no puzzle menu. */
        public AlbumBuilder setPuzzleMenu(boolean shouldShow) {
            return this;
        }

        /** The stand-in has no clean menu. */
        public AlbumBuilder setCleanMenu(boolean shouldShow) {
            return this;
        }

        /** The FileProvider authority the camera's output file is shared through. */
        public AlbumBuilder setFileProviderAuthority(String authority) {
            this.authority = authority;
            return this;
        }

        public void start(int requestCode) {
            Activity host = activity != null ? activity : fragment.requireActivity();
            Intent intent = new Intent(host, EasyPhotosActivity.class)
                    .putExtra(EasyPhotosActivity.EXTRA_CAMERA, camera)
                    .putExtra(EasyPhotosActivity.EXTRA_GIF, gif)
                    .putExtra(EasyPhotosActivity.EXTRA_AUTHORITY, authority);
            if (fragment != null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                activity.startActivityForResult(intent, requestCode);
            }
        }
    }
}
