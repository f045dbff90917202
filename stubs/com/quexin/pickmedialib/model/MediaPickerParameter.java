// Stand-in for the media-picking library: what the picker should offer (audio only here).
package com.quexin.pickmedialib.model;

import java.io.Serializable;

public class MediaPickerParameter implements Serializable {
    private boolean audio;

    public MediaPickerParameter() {
    }

    /** Pick audio files. */
    public MediaPickerParameter audio() {
        audio = true;
        return this;
    }
}
