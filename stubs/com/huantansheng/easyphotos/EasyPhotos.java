// Stand-in for EasyPhotos (the picker library is not served here). createAlbum opens a plain
// picker of the images in MediaStore (ui.EasyPhotosActivity); createCamera takes one picture
// with the device's camera app. Either returns the picked Photo under "keyOfEasyPhotosResult".
// Not here: the camera tile in the album, puzzle and clean menus, multi-select.
package com.huantansheng.easyphotos;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.huantansheng.easyphotos.Builder.AlbumBuilder;
import com.huantansheng.easyphotos.engine.ImageEngine;

public final class EasyPhotos {
    /** The engine the picker loads its thumbnails with (an engine can't travel in an Intent). */
    public static ImageEngine imageEngine;

    private EasyPhotos() {
    }

    public static AlbumBuilder createAlbum(Activity activity, boolean isShowCamera, boolean useWidth,
            ImageEngine engine) {
        imageEngine = engine;
        return new AlbumBuilder(activity, null, false);
    }

    public static AlbumBuilder createAlbum(Fragment fragment, boolean isShowCamera, boolean useWidth,
            ImageEngine engine) {
        imageEngine = engine;
        return new AlbumBuilder(null, fragment, false);
    }

    public static AlbumBuilder createCamera(Activity activity, boolean useWidth) {
        return new AlbumBuilder(activity, null, true);
    }
}
