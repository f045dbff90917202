// Small stand-in for the RxFFmpeg library: one progress report of a running ffmpeg job.
package io.microshow.rxffmpeg;

public class RxFFmpegProgress {
    /** Percent done, 0..100 (0 while the total length is unknown). */
    public final int progress;
    /** Output time reached so far, in milliseconds. */
    public final long progressTime;

    public RxFFmpegProgress(int progress, long progressTime) {
        this.progress = progress;
        this.progressTime = progressTime;
    }
}
