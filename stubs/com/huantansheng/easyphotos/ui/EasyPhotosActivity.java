// Stand-in for EasyPhotos' album screen (see EasyPhotos.java). Album: a grid of the images in
// MediaStore (GIFs only when asked), newest first; a tap hands that one image back. Camera: the
// device's camera app writes one picture to a file shared through the given FileProvider.
package com.huantansheng.easyphotos.ui;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.util.ArrayList;

public class EasyPhotosActivity extends Activity {
    public static final String EXTRA_CAMERA = "easyphotos.camera";
    public static final String EXTRA_GIF = "easyphotos.gif";
    public static final String EXTRA_AUTHORITY = "easyphotos.authority";
    public static final String RESULT_PHOTOS = "keyOfEasyPhotosResult";
    private static final int REQUEST_CAMERA = 11;

    private final ArrayList<Photo> photos = new ArrayList<>();
    private File cameraFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No storage or camera permission is requested here, unlike the library's album screen,
        // which asks for them before it shows anything. Without them the query or the camera
        // launch may fail.
        if (getIntent().getBooleanExtra(EXTRA_CAMERA, false)) {
            openCamera();
            return;
        }
        loadPhotos(getIntent().getBooleanExtra(EXTRA_GIF, false));
        if (photos.isEmpty()) {
            TextView empty = new TextView(this);
            empty.setText("没有图片");
            empty.setPadding(40, 40, 40, 40);
            setContentView(empty);
            return;
        }
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        grid.setAdapter(new PhotoAdapter());
        grid.setOnItemClickListener((parent, view, position, id) -> pick(photos.get(position)));
        setContentView(grid);
    }

    private void loadPhotos(boolean withGif) {
        Uri images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] columns = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.MIME_TYPE, MediaStore.Images.Media.SIZE,
                MediaStore.Images.Media.DISPLAY_NAME};
        try (Cursor cursor = getContentResolver().query(images, columns, null, null,
                MediaStore.Images.Media.DATE_MODIFIED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                String type = cursor.getString(2);
                if (!withGif && "image/gif".equals(type)) {
                    continue;
                }
                Uri uri = ContentUris.withAppendedId(images, cursor.getLong(0));
                photos.add(new Photo(cursor.getString(4), uri, cursor.getString(1), type, cursor.getLong(3)));
            }
        }
    }

    private void openCamera() {
        String authority = getIntent().getStringExtra(EXTRA_AUTHORITY);
        cameraFile = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                "IMG_" + System.currentTimeMillis() + ".jpg");
        Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (authority == null || capture.resolveActivity(getPackageManager()) == null) {
            finish();
            return;
        }
        Uri output = FileProvider.getUriForFile(this, authority, cameraFile);
        capture.putExtra(MediaStore.EXTRA_OUTPUT, output)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivityForResult(capture, REQUEST_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK && cameraFile.length() > 0) {
            pick(new Photo(cameraFile.getName(), Uri.fromFile(cameraFile), cameraFile.getAbsolutePath(),
                    "image/jpeg", cameraFile.length()));
        } else {
            finish();
        }
    }

    private void pick(Photo photo) {
        ArrayList<Photo> result = new ArrayList<>();
        result.add(photo);
        setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(RESULT_PHOTOS, result));
        finish();
    }

    private class PhotoAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return photos.size();
        }

        @Override
        public Object getItem(int position) {
            return photos.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView image = convertView != null ? (ImageView) convertView : new ImageView(EasyPhotosActivity.this);
            int side = getResources().getDisplayMetrics().widthPixels / 3;
            image.setLayoutParams(new AbsListView.LayoutParams(side, side));
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Photo photo = photos.get(position);
            image.setContentDescription(photo.name);
            if (EasyPhotos.imageEngine == null) {
                image.setImageURI(photo.uri);
            } else if ("image/gif".equals(photo.type)) {
                EasyPhotos.imageEngine.loadGifAsBitmap(EasyPhotosActivity.this, photo.uri, image);
            } else {
                EasyPhotos.imageEngine.loadPhoto(EasyPhotosActivity.this, photo.uri, image);
            }
            return image;
        }
    }
}
