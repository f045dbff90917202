// Stand-in for the media-picking library: opens its picker screen and reads back the picked file.
package com.quexin.pickmedialib.result.contract;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import com.quexin.pickmedialib.model.MediaModel;
import com.quexin.pickmedialib.model.MediaPickerParameter;
import com.quexin.pickmedialib.result.MediaPickerResult;
import com.quexin.pickmedialib.result.PickerMediaActivity;

import java.util.ArrayList;

public class MediaPickerContract extends ActivityResultContract<MediaPickerParameter, MediaPickerResult> {
    @Override
    public Intent createIntent(Context context, MediaPickerParameter input) {
        return new Intent(context, PickerMediaActivity.class);
    }

    @Override
    public MediaPickerResult parseResult(int resultCode, Intent intent) {
        ArrayList<MediaModel> data = new ArrayList<>();
        if (resultCode == Activity.RESULT_OK && intent != null) {
            // Same key as PickerMediaActivity puts the picked file under.
            MediaModel model = intent.getParcelableExtra("media");
            if (model != null) data.add(model);
        }
        return new MediaPickerResult(data);
    }
}
