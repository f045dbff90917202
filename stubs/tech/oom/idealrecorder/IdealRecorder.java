// Small stand-in for the IdealRecorder library: records 16-bit PCM with AudioRecord into a WAV file.
package tech.oom.idealrecorder;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Arrays;

public class IdealRecorder {
    private static IdealRecorder instance;

    private String path;
    private RecordConfig config = new RecordConfig(MediaRecorder.AudioSource.MIC, 16000,
            AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
    private long maxTimeMs = Integer.MAX_VALUE;
    private StatusListener listener;
    private volatile boolean running;

    /** Record config: audio source, sample rate (Hz), channel config and audio format of AudioRecord. */
    public static class RecordConfig {
        final int audioSource, sampleRate, channelConfig, audioFormat;

        public RecordConfig(int audioSource, int sampleRate, int channelConfig, int audioFormat) {
            this.audioSource = audioSource;
            this.sampleRate = sampleRate;
            this.channelConfig = channelConfig;
            this.audioFormat = audioFormat;
        }
    }

    /**
     * IdealRecorder itself is given a Context through init before use; this stub has no init and
     * needs no Context.
     */
    public static synchronized IdealRecorder getInstance() {
        if (instance == null) instance = new IdealRecorder();
        return instance;
    }

    /** WAV file path. */
    public void setRecordFilePath(String path) {
        this.path = path;
    }

    public void setRecordConfig(RecordConfig config) {
        this.config = config;
    }

    /** Longest recording in milliseconds. */
    public void setMaxRecordTime(int maxRecordTimeMs) {
        maxTimeMs = maxRecordTimeMs;
    }

    /** Volume report interval; this stand-in has no volume callback, so it is ignored. */
    public void setVolumeInterval(long volumeIntervalMs) {
    }

    public void setStatusListener(StatusListener listener) {
        this.listener = listener;
    }

    /** Starts recording on a new thread; ignored while a recording runs. */
    public synchronized void start() {
        if (running) return;
        running = true;
        final String file = path;
        final RecordConfig cfg = config;
        final long maxMs = maxTimeMs;
        final StatusListener cb = listener;
        new Thread(() -> record(file, cfg, maxMs, cb), "IdealRecorder").start();
    }

    /** Stops recording; the thread then finishes the file. */
    public void stop() {
        running = false;
    }

    private void record(String file, RecordConfig cfg, long maxMs, StatusListener cb) {
        int channels = cfg.channelConfig == AudioFormat.CHANNEL_IN_STEREO ? 2 : 1;
        int min = AudioRecord.getMinBufferSize(cfg.sampleRate, cfg.channelConfig, cfg.audioFormat);
        int bufBytes = Math.max(min, cfg.sampleRate * channels / 5); // at least 100 ms of 16-bit samples
        boolean ok = false;
        AudioRecord rec = null;
        try (RandomAccessFile out = open(file)) {
            rec = new AudioRecord(cfg.audioSource, cfg.sampleRate, cfg.channelConfig, cfg.audioFormat, bufBytes);
            // Any failure here, as with a null path or a read error, only surfaces as
            // onFileSaveFailed, since this stub's StatusListener has neither onRecordError nor
            // onVoiceVolume, which IdealRecorder's listener has.
            if (rec.getState() != AudioRecord.STATE_INITIALIZED) throw new IOException("AudioRecord not initialized");
            rec.startRecording();
            post(() -> { if (cb != null) cb.onStartRecording(); });

            short[] buf = new short[bufBytes / 2];
            byte[] bytes = new byte[buf.length * 2];
            long samples = 0, maxSamples = maxMs * cfg.sampleRate * channels / 1000;
            while (running && samples < maxSamples) {
                int n = rec.read(buf, 0, buf.length);
                if (n < 0) throw new IOException("AudioRecord read error " + n);
                for (int i = 0; i < n; i++) {
                    bytes[2 * i] = (byte) buf[i];
                    bytes[2 * i + 1] = (byte) (buf[i] >> 8);
                }
                out.write(bytes, 0, 2 * n);
                samples += n;
                final short[] data = Arrays.copyOf(buf, n);
                post(() -> { if (cb != null) cb.onRecordData(data, data.length); });
            }
            out.seek(0);
            out.write(header(cfg.sampleRate, channels, samples * 2));
            ok = true;
        } catch (IOException | RuntimeException e) {
            // ok stays false: onFileSaveFailed is reported below
        } finally {
            if (rec != null) {
                if (rec.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) rec.stop();
                rec.release();
            }
            running = false;
        }
        final boolean saved = ok;
        post(() -> {
            if (cb == null) return;
            cb.onStopRecording();
            if (saved) cb.onFileSaveSuccess(file); else cb.onFileSaveFailed(file);
        });
    }

    private static RandomAccessFile open(String file) throws IOException {
        if (file == null) throw new IOException("no path");
        File f = new File(file);
        File dir = f.getParentFile();
        if (dir != null) dir.mkdirs();
        RandomAccessFile out = new RandomAccessFile(f, "rw");
        out.setLength(0);
        out.write(new byte[44]); // header written at the end, when the size is known
        return out;
    }

    /** 44-byte PCM WAV header for 16-bit samples. */
    private static byte[] header(int rate, int channels, long dataLen) {
        byte[] h = new byte[44];
        put(h, 0, "RIFF");
        le(h, 4, 36 + dataLen, 4);
        put(h, 8, "WAVEfmt ");
        le(h, 16, 16, 4);
        le(h, 20, 1, 2);
        le(h, 22, channels, 2);
        le(h, 24, rate, 4);
        le(h, 28, (long) rate * channels * 2, 4);
        le(h, 32, channels * 2, 2);
        le(h, 34, 16, 2);
        put(h, 36, "data");
        le(h, 40, dataLen, 4);
        return h;
    }

    private static void put(byte[] h, int at, String s) {
        for (int i = 0; i < s.length(); i++) h[at + i] = (byte) s.charAt(i);
    }

    private static void le(byte[] h, int at, long v, int n) {
        for (int i = 0; i < n; i++) h[at + i] = (byte) (v >> (8 * i));
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
