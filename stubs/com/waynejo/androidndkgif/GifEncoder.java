// Stand-in for android-ndk-gif's GifEncoder (a native library, not served here): the frames are
// encoded by com.squareup:gifencoder (median-cut palette of 256 colours per frame, looping).
// What it can't do: every EncodingType encodes the same way, transparency is not kept (pixels
// are written opaque), and a frame of another size than init's is scaled to it.
package com.waynejo.androidndkgif;

import android.graphics.Bitmap;

import com.squareup.gifencoder.FloydSteinbergDitherer;
import com.squareup.gifencoder.ImageOptions;
import com.squareup.gifencoder.MedianCutQuantizer;
import com.squareup.gifencoder.NearestColorDitherer;

import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

public class GifEncoder {
    public enum EncodingType {
        ENCODING_TYPE_NORMAL_LOW_MEMORY
    }

    private int width;
    private int height;
    private boolean dither;
    private OutputStream out;
    private com.squareup.gifencoder.GifEncoder encoder;

    /** Opens path for a width x height GIF; false when the file can't be written. */
    public boolean init(int width, int height, String path, EncodingType encodingType) {
        this.width = width;
        this.height = height;
        try {
            out = new BufferedOutputStream(new FileOutputStream(path));
            encoder = new com.squareup.gifencoder.GifEncoder(out, width, height, 0);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public void setDither(boolean useDither) {
        dither = useDither;
    }

    /** Adds one frame shown for delayMs milliseconds. */
    public boolean encodeFrame(Bitmap bitmap, int delayMs) {
        if (encoder == null) {
            return false;
        }
        Bitmap frame = bitmap.getWidth() == width && bitmap.getHeight() == height
                ? bitmap : Bitmap.createScaledBitmap(bitmap, width, height, true);
        int[] pixels = new int[width * height];
        frame.getPixels(pixels, 0, width, 0, 0, width, height);
        ImageOptions options = new ImageOptions()
                .setColorQuantizer(MedianCutQuantizer.INSTANCE)
                .setDitherer(dither ? FloydSteinbergDitherer.INSTANCE : NearestColorDitherer.INSTANCE)
                .setDelay(delayMs, TimeUnit.MILLISECONDS);
        try {
            encoder.addImage(pixels, width, options);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public void close() {
        try {
            if (encoder != null) {
                encoder.finishEncoding();
            }
            if (out != null) {
                out.close();
            }
        } catch (IOException ignored) {
        }
        encoder = null;
        out = null;
    }
}
