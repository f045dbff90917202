// Small stand-in for the IdealRecorder library: recorder callbacks, all on the main thread.
package tech.oom.idealrecorder;

public interface b {
    /** Saving the WAV file at path failed. */
    void a(String path);

    /** The WAV file at path was saved. */
    void b(String path);

    /** Samples just read; the first size entries of data are valid. */
    void c(short[] data, int size);

    /** Recording started. */
    void f();

    /** Recording stopped. */
    void g();
}
