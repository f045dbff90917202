// Stand-in for the media-picking library: one media file found on the device.
package com.quexin.pickmedialib.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MediaModel implements Parcelable {
    private final String path;
    private final String name;
    private final long duration; // ms
    private final String size;   // human readable, e.g. "1.2MB"
    private final String date;   // "yyyy-MM-dd HH:mm"

    public MediaModel(String path, String name, long duration, String size, String date) {
        this.path = path;
        this.name = name;
        this.duration = duration;
        this.size = size;
        this.date = date;
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }

    public long getDuration() {
        return duration;
    }

    public String getSize() {
        return size;
    }

    public String getDate() {
        return date;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(path);
        out.writeString(name);
        out.writeLong(duration);
        out.writeString(size);
        out.writeString(date);
    }

    public static final Creator<MediaModel> CREATOR = new Creator<MediaModel>() {
        @Override
        public MediaModel createFromParcel(Parcel in) {
            return new MediaModel(in.readString(), in.readString(), in.readLong(), in.readString(), in.readString());
        }

        @Override
        public MediaModel[] newArray(int size) {
            return new MediaModel[size];
        }
    };
}
