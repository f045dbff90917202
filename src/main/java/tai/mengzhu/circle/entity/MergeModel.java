package tai.mengzhu.circle.entity;

import android.media.MediaPlayer;

import com.quexin.pickmedialib.model.MediaModel;

/**
 * Holds the playback state for one picked MediaModel: its MediaPlayer, whether that player is
 * prepared, a volume, and a start and end time. Only mediaModel is fixed at construction; the rest
 * is set later through setters.
 */
public final class MergeModel {
    /**
     * This is null and isPrepared is false until a caller sets them. Check isPrepared before
     * relying on the player.
     */
    private MediaPlayer mediaPlayer;
    private boolean isPrepared;
    /**
     * Starts at 1.0f, while startTime and endTime start at 0.
     */
    private float volume=1.0f;
    private int startTime,endTime;
    private final MediaModel mediaModel;

    public MergeModel(MediaModel mediaModel) {
        this.mediaModel = mediaModel;
    }

    public  MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    public void setMediaPlayer(MediaPlayer mediaPlayer) {
        this.mediaPlayer = mediaPlayer;
    }

    public boolean isPrepared() {
        return isPrepared;
    }

    public void setPrepared(boolean prepared) {
        isPrepared = prepared;
    }

    public float getVolume() {
        return volume;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    public int getStartTime() {
        return startTime;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public int getEndTime() {
        return endTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public MediaModel getMediaModel() {
        return mediaModel;
    }
}
