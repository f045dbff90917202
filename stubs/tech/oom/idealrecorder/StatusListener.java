// Small stand-in for the IdealRecorder library: recorder callbacks, all on the main thread.
package tech.oom.idealrecorder;

public interface StatusListener {
    /** Saving the WAV file at path failed. */
    void onFileSaveFailed(String path);

    /** The WAV file at path was saved. */
    void onFileSaveSuccess(String path);

    /** Samples just read; the first size entries of data are valid. */
    void onRecordData(short[] data, int size);

    /** Recording started. */
    void onStartRecording();

    /** Recording stopped. */
    void onStopRecording();
}
