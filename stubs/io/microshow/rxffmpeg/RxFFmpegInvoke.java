// Small stand-in for the RxFFmpeg library: runs the system ffmpeg binary as a child process.
package io.microshow.rxffmpeg;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RxFFmpegInvoke {
    private static final Pattern DURATION = Pattern.compile("Duration: (\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");
    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");
    private static final RxFFmpegInvoke INSTANCE = new RxFFmpegInvoke();
    private static Scheduler mainScheduler;

    public static RxFFmpegInvoke getInstance() {
        return INSTANCE;
    }

    /** Runs `ffmpeg -y -nostdin <args>`; events arrive on the Android main thread. */
    public Flowable<RxFFmpegProgress> runCommandRxJava(String[] args) {
        return run(args.clone()).subscribeOn(Schedulers.io()).observeOn(main());
    }

    private static synchronized Scheduler main() {
        if (mainScheduler == null) {
            Handler handler = new Handler(Looper.getMainLooper());
            mainScheduler = Schedulers.from(handler::post);
        }
        return mainScheduler;
    }

    /** The process itself, on the subscribing thread, with no Android classes involved. */
    private static Flowable<RxFFmpegProgress> run(String[] args) {
        return Flowable.create(emitter -> {
            try {
                exec(args, emitter);
            } catch (Exception e) {
                emitter.tryOnError(e);
            }
        }, BackpressureStrategy.LATEST);
    }

    private static void exec(String[] args, FlowableEmitter<RxFFmpegProgress> emitter) throws Exception {
        List<String> cmd = new ArrayList<>(Arrays.asList("ffmpeg", "-y", "-nostdin"));
        cmd.addAll(Arrays.asList(args));
        // Unlike RxFFmpeg, which runs its bundled ffmpeg build through native code inside the app,
        // this stub starts an external ffmpeg found on the PATH; if there is none, start() throws
        // IOException and the Flowable ends through tryOnError.
        Process process = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        emitter.setCancellable(process::destroy);

        double limit = seconds(args, "-t", Double.MAX_VALUE);
        double skip = seconds(args, "-ss", 0);
        double total = 0;
        ArrayDeque<String> last = new ArrayDeque<>();
        StringBuilder line = new StringBuilder();
        try (Reader in = new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8)) {
            int c;
            while ((c = in.read()) != -1) {
                if (c != '\r' && c != '\n') {
                    line.append((char) c);
                    continue;
                }
                if (line.length() == 0) continue;
                String text = line.toString();
                line.setLength(0);
                last.addLast(text);
                if (last.size() > 5) last.removeFirst();

                Matcher m = DURATION.matcher(text);
                if (total == 0 && m.find()) {
                    // Progress comes only from ffmpeg's log text: Duration 00:03:20 with -ss 20
                    // and -t 60 gives total min(180, 60) = 60 s, so time=00:00:30 reports 50%.
                    total = Math.min(hms(m) - skip, limit);
                }
                m = TIME.matcher(text);
                if (m.find()) {
                    double t = hms(m);
                    int percent = total > 0 ? (int) Math.min(100, t * 100 / total) : 0;
                    emitter.onNext(new RxFFmpegProgress(percent, (long) (t * 1000)));
                }
            }
        }
        int code = process.waitFor();
        if (code == 0) {
            emitter.onComplete();
        } else {
            emitter.tryOnError(new RuntimeException("ffmpeg exit " + code + ": " + String.join("\n", last)));
        }
    }

    private static double hms(Matcher m) {
        return Integer.parseInt(m.group(1)) * 3600 + Integer.parseInt(m.group(2)) * 60
                + Double.parseDouble(m.group(3));
    }

    /** Value in seconds of an option like "-t 3", or def when absent or not a plain number. */
    private static double seconds(String[] args, String option, double def) {
        for (int i = 0; i + 1 < args.length; i++) {
            if (args[i].equals(option)) {
                try {
                    return Double.parseDouble(args[i + 1]);
                } catch (NumberFormatException e) {
                    return def;
                }
            }
        }
        return def;
    }
}
