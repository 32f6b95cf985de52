// Stand-in for android-ndk-gif's GifDecoder (a native library, not served here): the frames are
// decoded by Glide's pure-Java gifdecoder (StandardGifDecoder). All frames are held in memory,
// each a full-size ARGB_8888 bitmap, as load() returns.
package com.waynejo.androidndkgif;

import android.graphics.Bitmap;

import com.bumptech.glide.gifdecoder.StandardGifDecoder;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class GifDecoder {
    private final List<Bitmap> frames = new ArrayList<>();
    private final List<Integer> delays = new ArrayList<>();

    /** Decodes every frame of the GIF at path; false when it can't be read or has no frame. */
    public boolean load(String path) {
        frames.clear();
        delays.clear();
        try {
            StandardGifDecoder decoder = new StandardGifDecoder(new BitmapProvider());
            if (decoder.read(Files.readAllBytes(new File(path).toPath())) != StandardGifDecoder.STATUS_OK) {
                return false;
            }
            for (int i = 0; i < decoder.getFrameCount(); i++) {
                decoder.advance();
                Bitmap frame = decoder.getNextFrame();
                if (frame == null) {
                    break;
                }
                // the decoder draws every frame into the same bitmap, so each is copied
                frames.add(frame.copy(Bitmap.Config.ARGB_8888, false));
                delays.add(decoder.getDelay(i));
            }
        } catch (Exception e) {
            return false;
        }
        return !frames.isEmpty();
    }

    public int frameNum() {
        return frames.size();
    }

    public Bitmap frame(int index) {
        return frames.get(index);
    }

    /** The frame's delay in milliseconds. */
    public int delay(int index) {
        return delays.get(index);
    }

    private static class BitmapProvider implements com.bumptech.glide.gifdecoder.GifDecoder.BitmapProvider {
        @Override
        public Bitmap obtain(int width, int height, Bitmap.Config config) {
            return Bitmap.createBitmap(width, height, config);
        }

        @Override
        public void release(Bitmap bitmap) {
        }

        @Override
        public byte[] obtainByteArray(int size) {
            return new byte[size];
        }

        @Override
        public void release(byte[] bytes) {
        }

        @Override
        public int[] obtainIntArray(int size) {
            return new int[size];
        }

        @Override
        public void release(int[] array) {
        }
    }
}
