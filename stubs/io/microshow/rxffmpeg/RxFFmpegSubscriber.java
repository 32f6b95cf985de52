// Stand-in for RxFFmpeg's subscriber (io.microshow.rxffmpeg, a JNI front-end to FFmpeg, not served
// here). See RxFFmpegInvoke for what the stand-in does. Callbacks come on the main thread.
package io.microshow.rxffmpeg;

public abstract class RxFFmpegSubscriber {

    public abstract void onFinish();

    public abstract void onProgress(int progress, long progressTime);

    public abstract void onCancel();

    public abstract void onError(String message);
}
