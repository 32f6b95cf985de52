// Stand-in for RxFFmpeg (io.microshow.rxffmpeg: a JNI front-end to a native FFmpeg, not served
// here). It runs the few ffmpeg command lines this app builds with served pure-Java packages:
// Glide's gifdecoder reads GIFs, jcodec reads and (jcodec-android) writes H.264 MP4 video, and
// com.squareup:gifencoder writes GIFs with one fixed palette, as ffmpeg's GIF output has by
// default. The command runs on a worker thread; the subscriber is called on the main thread, as
// RxFFmpeg's Flowable delivers it.
//   -y -i A -c copy B                     copies A to B
//   -y -i A.gif B.mp4                     GIF frames to an H.264 MP4 (25 fps, each frame held for its delay)
//   -y -i A -vf crop=W:H B                centred crop of every video frame
//   -y -i A -filter_complex [0:v]setpts=PTS/2.0... B   the same frames at twice the frame rate
//   -y -i A -s WxH -r N ... B.gif         video frames sampled at N fps, scaled to WxH, as a GIF
// What none of these packages can do here: audio (jcodec writes no AAC, so output video has no
// sound track and atempo is dropped), -preset, any other filter or codec (reported through
// onError), rotation metadata of the input (not applied), odd frame sizes for H.264 (the last
// row or column is dropped).
package io.microshow.rxffmpeg;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.gifdecoder.StandardGifDecoder;
import com.squareup.gifencoder.GifEncoder;
import com.squareup.gifencoder.ImageOptions;
import com.squareup.gifencoder.NearestColorDitherer;
import com.squareup.gifencoder.UniformQuantizer;

import org.jcodec.api.FrameGrab;
import org.jcodec.api.PictureWithMetadata;
import org.jcodec.api.android.AndroidSequenceEncoder;
import org.jcodec.common.io.FileChannelWrapper;
import org.jcodec.common.io.NIOUtils;
import org.jcodec.common.model.ColorSpace;
import org.jcodec.common.model.Picture;
import org.jcodec.common.model.Rect;
import org.jcodec.scale.ColorUtil;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public final class RxFFmpegInvoke {

    private static final RxFFmpegInvoke INSTANCE = new RxFFmpegInvoke();

    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "RxFFmpeg");
        t.setDaemon(true);
        return t;
    });

    public static RxFFmpegInvoke getInstance() {
        return INSTANCE;
    }

    public Command runCommandRxJava(String[] command) {
        return new Command(Arrays.asList(command));
    }

    /** What runCommandRxJava gives back: the command, run once a subscriber comes. */
    public static final class Command {
        private final List<String> args;

        Command(List<String> args) {
            this.args = args;
        }

        public void subscribe(final RxFFmpegSubscriber subscriber) {
            final Handler main = new Handler(Looper.getMainLooper());
            WORKER.execute(() -> {
                try {
                    run(args, (progress, time) -> main.post(() -> subscriber.onProgress(progress, time)));
                    main.post(subscriber::onFinish);
                } catch (Exception e) {
                    final String message = String.valueOf(e.getMessage());
                    main.post(() -> subscriber.onError(message));
                }
            });
        }
    }

    interface Progress {
        void on(int progress, long progressTime);
    }

    interface FrameSink {
        void frame(Bitmap bitmap, double timestamp, double duration) throws IOException;
    }

    static void run(List<String> args, Progress progress) throws Exception {
        String input = value(args, "-i");
        String output = args.get(args.size() - 1);
        if (input == null || args.size() < 4) throw new IllegalArgumentException("bad command " + args);
        File in = new File(input);
        File out = new File(output);
        if (!in.isFile()) throw new IOException(input + ": No such file or directory");
        String vf = value(args, "-vf");
        String filter = value(args, "-filter_complex");
        if ("copy".equals(value(args, "-c"))) {
            Files.copy(in.toPath(), out.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } else if (output.endsWith(".gif")) {
            videoToGif(in, out, value(args, "-s"), value(args, "-r"), progress);
        } else if (input.endsWith(".gif") && vf == null && filter == null) {
            gifToVideo(in, out, progress);
        } else if (vf != null && vf.startsWith("crop=")) {
            String[] wh = vf.substring(5).split(":");
            cropVideo(in, out, Integer.parseInt(wh[0]), Integer.parseInt(wh[1]), progress);
        } else if (filter != null && filter.contains("setpts=PTS/")) {
            String factor = filter.substring(filter.indexOf("setpts=PTS/") + 11).split("\\[")[0];
            speedVideo(in, out, Double.parseDouble(factor), progress);
        } else {
            throw new UnsupportedOperationException("not supported here: " + args);
        }
        progress.on(100, 0);
    }

    private static String value(List<String> args, String option) {
        int i = args.indexOf(option);
        return i >= 0 && i + 1 < args.size() ? args.get(i + 1) : null;
    }

    /** Reads every video frame of an MP4 (H.264) in order. */
    private static void readVideo(File in, FrameSink sink, Progress progress) throws Exception {
        FileChannelWrapper channel = NIOUtils.readableChannel(in);
        try {
            FrameGrab grab = FrameGrab.createFrameGrab(channel);
            int total = Math.max(1, grab.getVideoTrack().getMeta().getTotalFrames());
            PictureWithMetadata frame;
            int n = 0;
            while ((frame = grab.getNativeFrameWithMetadata()) != null) {
                sink.frame(toBitmap(frame.getPicture()), frame.getTimestamp(), frame.getDuration());
                n++;
                progress.on(Math.min(99, n * 100 / total), (long) (frame.getTimestamp() * 1000));
            }
        } finally {
            NIOUtils.closeQuietly(channel);
        }
    }

    /** A decoded picture as an ARGB bitmap (jcodec's RGB planes hold each byte less 128). */
    private static Bitmap toBitmap(Picture picture) {
        Picture rgb = Picture.create(picture.getWidth(), picture.getHeight(), ColorSpace.RGB);
        ColorUtil.getTransform(picture.getColor(), ColorSpace.RGB).transform(picture, rgb);
        Rect crop = picture.getCrop();
        int x0 = crop == null ? 0 : crop.getX();
        int y0 = crop == null ? 0 : crop.getY();
        int w = picture.getCroppedWidth();
        int h = picture.getCroppedHeight();
        byte[] data = rgb.getPlaneData(0);
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int i = ((y + y0) * rgb.getWidth() + x + x0) * 3;
                pixels[y * w + x] = 0xFF000000 | ((data[i] + 128) << 16) | ((data[i + 1] + 128) << 8) | (data[i + 2] + 128);
            }
        }
        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
    }

    private static AndroidSequenceEncoder mp4(File out, double fps) throws IOException {
        return AndroidSequenceEncoder.createSequenceEncoder(out, Math.max(1, (int) Math.round(fps)));
    }

    /** H.264 needs even sizes. */
    private static Bitmap even(Bitmap b) {
        int w = b.getWidth() & ~1;
        int h = b.getHeight() & ~1;
        return w == b.getWidth() && h == b.getHeight() ? b : Bitmap.createBitmap(b, 0, 0, w, h);
    }

    private static void gifToVideo(File in, File out, Progress progress) throws Exception {
        StandardGifDecoder decoder = new StandardGifDecoder(new PlainBitmapProvider());
        if (decoder.read(Files.readAllBytes(in.toPath())) != GifDecoder.STATUS_OK || decoder.getFrameCount() == 0) {
            throw new IOException(in + ": Invalid data found when processing input");
        }
        final int fps = 25;
        AndroidSequenceEncoder encoder = mp4(out, fps);
        int count = decoder.getFrameCount();
        long time = 0;
        for (int i = 0; i < count; i++) {
            decoder.advance();
            int delay = decoder.getNextDelay();
            Bitmap frame = even(decoder.getNextFrame());
            int repeat = Math.max(1, Math.round(delay * fps / 1000f));
            for (int r = 0; r < repeat; r++) encoder.encodeImage(frame);
            time += delay;
            progress.on(Math.min(99, (i + 1) * 100 / count), time);
        }
        encoder.finish();
    }

    private static void cropVideo(File in, File out, int w, int h, Progress progress) throws Exception {
        final AndroidSequenceEncoder[] encoder = new AndroidSequenceEncoder[1];
        readVideo(in, (bitmap, timestamp, duration) -> {
            if (encoder[0] == null) encoder[0] = mp4(out, duration > 0 ? 1 / duration : 30);
            int cw = Math.min(w, bitmap.getWidth());
            int ch = Math.min(h, bitmap.getHeight());
            Bitmap cropped = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - cw) / 2, (bitmap.getHeight() - ch) / 2, cw, ch);
            encoder[0].encodeImage(even(cropped));
        }, progress);
        if (encoder[0] == null) throw new IOException(in + ": no video frames");
        encoder[0].finish();
    }

    private static void speedVideo(File in, File out, double factor, Progress progress) throws Exception {
        final AndroidSequenceEncoder[] encoder = new AndroidSequenceEncoder[1];
        readVideo(in, (bitmap, timestamp, duration) -> {
            if (encoder[0] == null) encoder[0] = mp4(out, (duration > 0 ? 1 / duration : 30) * factor);
            encoder[0].encodeImage(even(bitmap));
        }, progress);
        if (encoder[0] == null) throw new IOException(in + ": no video frames");
        encoder[0].finish();
    }

    private static void videoToGif(File in, File out, String size, String rate, Progress progress) throws Exception {
        final double fps = rate == null ? 10 : Double.parseDouble(rate);
        final int[] wh = new int[2];
        if (size != null) {
            String[] s = size.split("x");
            wh[0] = Integer.parseInt(s[0]);
            wh[1] = Integer.parseInt(s[1]);
        }
        final GifEncoder[] encoder = new GifEncoder[1];
        final int[] taken = {0};
        // A fixed palette keeps encoding quick: ffmpeg's GIF muxer has one palette too.
        final ImageOptions options = new ImageOptions().setColorQuantizer(UniformQuantizer.INSTANCE)
                .setDitherer(NearestColorDitherer.INSTANCE).setDelay(Math.round(1000 / fps), TimeUnit.MILLISECONDS);
        try (OutputStream os = new BufferedOutputStream(new FileOutputStream(out))) {
            readVideo(in, (bitmap, timestamp, duration) -> {
                // A frame is taken at each 1/fps step that falls within it.
                while (taken[0] / fps < timestamp + duration - 1e-6 || taken[0] == 0) {
                    if (encoder[0] == null) {
                        if (wh[0] == 0) {
                            wh[0] = bitmap.getWidth();
                            wh[1] = bitmap.getHeight();
                        }
                        encoder[0] = new GifEncoder(os, wh[0], wh[1], 0);
                    }
                    Bitmap scaled = Bitmap.createScaledBitmap(bitmap, wh[0], wh[1], true);
                    int[] rgb = new int[wh[0] * wh[1]];
                    scaled.getPixels(rgb, 0, wh[0], 0, 0, wh[0], wh[1]);
                    encoder[0].addImage(rgb, wh[0], options);
                    taken[0]++;
                }
            }, progress);
            if (encoder[0] == null) throw new IOException(in + ": no video frames");
            encoder[0].finishEncoding();
        }
    }

    /** Gives Glide's decoder plain new bitmaps and arrays. */
    private static final class PlainBitmapProvider implements GifDecoder.BitmapProvider {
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
