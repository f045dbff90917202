// Stand-in for the media-picking library: its picker screen, a plain list of the device's audio files.
package com.quexin.pickmedialib.result;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.quexin.pickmedialib.model.MediaModel;
import com.quexin.pickmedialib.utils.MediaUtils;
import com.quexin.pickmedialib.utils.UtilsKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public class PickerMediaActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("选择音频");
        setContentView(message("加载中…"));
        MediaUtils.loadAudio(this, list -> {
            if (!isFinishing() && !isDestroyed()) show(list);
            return Unit.INSTANCE;
        });
    }

    private void show(List<? extends MediaModel> list) {
        if (list.isEmpty()) {
            setContentView(message("暂无音频"));
            return;
        }
        List<String> rows = new ArrayList<>();
        for (MediaModel m : list) {
            rows.add(m.getName() + "\n" + UtilsKt.formatDuration((int) m.getDuration())
                    + "  " + m.getSize() + "  " + m.getDate());
        }
        ListView listView = new ListView(this);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // MediaPickerContract reads the picked file back under this key.
            setResult(RESULT_OK, new Intent().putExtra("media", list.get(position)));
            finish();
        });
        setContentView(listView);
    }

    private TextView message(String text) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        return view;
    }
}
