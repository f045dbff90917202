/*
 * Builds the home screen from three pages that are shown or hidden in place: a voice page of four
 * lists, a tools page and a page holding the rhythm fragment. Tab 2 does not switch pages; it
 * launches the record screen. Clicking a list item turns it into an AudioModel and starts
 * AudioPlayActivity. The crop and convert tools first open an audio picker and start their screen
 * with the first picked item. Page changes come from tab clicks and from PageEvent posts, which
 * are received from the end of initView until onDestroy.
 */
package tai.mengzhu.circle.activty;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quexin.pickmedialib.model.MediaModel;
import com.quexin.pickmedialib.model.MediaPickerParameter;
import com.quexin.pickmedialib.result.contract.MediaPickerContract;
import com.sanren.yxiao.dkqdo.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.adapter.HomeAdapter1;
import tai.mengzhu.circle.adapter.HomeAdapter2;
import tai.mengzhu.circle.adapter.Tab1head2Adapter;
import tai.mengzhu.circle.adapter.Tab1headAdapter;
import tai.mengzhu.circle.entity.AudioModel;
import tai.mengzhu.circle.entity.PageEvent;
import tai.mengzhu.circle.entity.yyb;
import tai.mengzhu.circle.fragment.RhythmFragment;

/**
 * The start: a bottom bar of four tabs. Page 0 voice packs, 1 tools, 2 opens the recorder,
 * 3 the metronome.
 */
public class MainActivity extends AdActivity {
    /**
     * One fragment instance lives for the whole activity; showPage only shows or hides it and
     * never replaces it.
     */
    private final RhythmFragment rhythmFragment = new RhythmFragment();
    private ActivityResultLauncher<MediaPickerParameter> cropPicker;
    private ActivityResultLauncher<MediaPickerParameter> transformPicker;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        initVoicePage();
        // Both launchers are registered while onCreate runs, as AndroidX requires before the
        // activity is started. Each passes only the first picked item to its screen, and a
        // cancelled pick does nothing.
        cropPicker = registerForActivityResult(new MediaPickerContract(), result -> {
            if (result.isPicked()) CropActivity.Companion.start(this, result.getData().get(0));
        });
        transformPicker = registerForActivityResult(new MediaPickerContract(), result -> {
            if (result.isPicked()) TransformActivity.Companion.start(this, result.getData().get(0));
        });
        findViewById(R.id.tool_crop).setOnClickListener(v -> pickAudio(cropPicker));
        findViewById(R.id.tool_transform).setOnClickListener(v -> pickAudio(transformPicker));
        findViewById(R.id.tool_local).setOnClickListener(v -> startActivity(new Intent(this, LocalAudioActivity.class)));

        // commitNow attaches the fragment at once, so the show or hide in showPage(0) just below
        // has an added fragment to act on.
        getSupportFragmentManager().beginTransaction().add(R.id.page_rhythm, rhythmFragment).commitNow();
        int[] tabs = {R.id.tab_0, R.id.tab_1, R.id.tab_2, R.id.tab_3};
        for (int i = 0; i < tabs.length; i++) {
            // The loop index is copied to a fresh local so each click lambda captures its own page
            // number.
            int page = i;
            findViewById(tabs[i]).setOnClickListener(v -> showPage(page));
        }
        showPage(0);
        // Registering last means no PageEvent can reach showPage before the views and the fragment
        // are set up.
        EventBus.getDefault().register(this);
    }

    private void initVoicePage() {
        HomeAdapter1 audios = new HomeAdapter1(AudioModel.getAudios());
        audios.setOnItemClickListener((adapter, view, position) -> openAudio(audios.getItem(position)));
        setList(R.id.rv_audios, audios, new LinearLayoutManager(this));

        HomeAdapter2 music = new HomeAdapter2(AudioModel.getMusic());
        music.setOnItemClickListener((adapter, view, position) -> openAudio(music.getItem(position)));
        setList(R.id.rv_music, music, new GridLayoutManager(this, 2));

        Tab1headAdapter packs = new Tab1headAdapter();
        packs.setList(yyb.getlist());
        packs.setOnItemClickListener((adapter, view, position) -> openAudio(packs.getItem(position)));
        setList(R.id.rv_packs, packs, new GridLayoutManager(this, 4));

        Tab1head2Adapter packs2 = new Tab1head2Adapter();
        packs2.setList(yyb.getlist1());
        packs2.setOnItemClickListener((adapter, view, position) -> openAudio(packs2.getItem(position)));
        setList(R.id.rv_packs2, packs2, new GridLayoutManager(this, 4));
    }

    /**
     * Setup shared by the four lists: layout manager, nested scrolling turned off, then the
     * adapter.
     */
    private void setList(int id, BaseQuickAdapter<?, ?> adapter, RecyclerView.LayoutManager layoutManager) {
        RecyclerView list = findViewById(id);
        list.setLayoutManager(layoutManager);
        list.setNestedScrollingEnabled(false);
        list.setAdapter(adapter);
    }

    private void openAudio(yyb item) {
        // A pack item has only an image, a name and a path, so the two middle fields are empty.
        // The path becomes the url that openAudio tests for its type.
        openAudio(new AudioModel(item.img, item.name, "", "", item.path));
    }

    /**
     * Type 2 for an http(s) address, cut with FFmpeg; type 1 for a bundled asset, copied whole.
     */
    private void openAudio(AudioModel model) {
        Intent intent = new Intent(this, AudioPlayActivity.class);
        intent.putExtra("model", model);
        // For example, a bundled path such as "r01.mp3" gives type 1, and any url starting with
        // "http" gives 2.
        intent.putExtra("type", model.url.startsWith("http") ? 2 : 1);
        startActivity(intent);
    }

    private void pickAudio(ActivityResultLauncher<MediaPickerParameter> launcher) {
        MediaPickerParameter parameter = new MediaPickerParameter();
        parameter.audio();
        launcher.launch(parameter);
    }

    /**
     * MAIN delivery runs showPage on the UI thread even when the event is posted from another
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPageEvent(PageEvent event) {
        showPage(event.getPage());
    }

    private void showPage(int page) {
        // Page 2 returns early, so the visible page and the tab selection stay as they were.
        if (page == 2) {
            startActivity(new Intent(this, SoundRecordActivity.class));
            return;
        }
        // A page number outside 0, 1 and 3 hides all three pages and leaves every tab unselected.
        findViewById(R.id.page_voice).setVisibility(page == 0 ? View.VISIBLE : View.GONE);
        findViewById(R.id.page_tools).setVisibility(page == 1 ? View.VISIBLE : View.GONE);
        findViewById(R.id.page_rhythm).setVisibility(page == 3 ? View.VISIBLE : View.GONE);
        if (page == 3) {
            getSupportFragmentManager().beginTransaction().show(rhythmFragment).commitNow();
        } else {
            getSupportFragmentManager().beginTransaction().hide(rhythmFragment).commitNow();
        }
        // tab_2 is left out because page 2 never becomes the shown page.
        int[] tabs = {R.id.tab_0, R.id.tab_1, R.id.tab_3};
        int[] pages = {0, 1, 3};
        for (int i = 0; i < tabs.length; i++) {
            findViewById(tabs[i]).setSelected(pages[i] == page);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering here pairs with the register in initView, so no event reaches a destroyed
        // screen.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
