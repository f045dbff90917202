// Stand-in for the media-picking library: what the picker returned.
package com.quexin.pickmedialib.result;

import com.quexin.pickmedialib.model.MediaModel;

import java.util.ArrayList;

public class MediaPickerResult {
    private final ArrayList<MediaModel> data;

    public MediaPickerResult(ArrayList<MediaModel> data) {
        this.data = data;
    }

    public boolean isPicked() {
        return !data.isEmpty();
    }

    public ArrayList<MediaModel> getData() {
        return data;
    }
}
