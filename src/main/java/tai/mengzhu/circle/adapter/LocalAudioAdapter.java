package tai.mengzhu.circle.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quexin.pickmedialib.model.MediaModel;
import com.sanren.yxiao.dkqdo.R;

import java.util.List;

/**
 * Lists picked audio files and marks at most one row as selected through selectedPosition, where
 * -1 means none. A selected row shows the stop icon and every other row shows the start icon. Taps
 * on a row's play icon or its tv_item3 view go to the AudioActionListener. onPlay also receives
 * the current selection, so the listener can compare the old row with the tapped one. The listener
 * can then move the highlight with setSelectedPosition, which redraws only the affected rows.
 */
public class LocalAudioAdapter extends BaseQuickAdapter<MediaModel, BaseViewHolder> {
    private int selectedPosition = -1;
    private AudioActionListener actionListener;

    public LocalAudioAdapter(List<MediaModel> data) {
        super(R.layout.item_local_audio, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MediaModel item) {
        ImageView iv = helper.getView(R.id.iv_item);
        // This looks up the item's index in the data list. The value is captured by the play-click
        // lambda, so it reflects the list as it was when the row was bound.
        int position = getItemPosition(item);
        // the selected item shows the stop icon, all others the start icon
        iv.setImageResource(position==selectedPosition?R.mipmap.ic_sound_record_stop:R.mipmap.ic_sound_record_start);
        helper.setText(R.id.tv_item1, item.getName())
                .setText(R.id.tv_item2, item.getDuration() + "  " + item.getSize() + "  " + item.getDate());
        // Click handlers are attached only if a listener exists at bind time. Rows bound before
        // setActionListener get no handlers until they are bound again.
        if (actionListener != null) {
            helper.getView(R.id.tv_item3).setOnClickListener(v -> onMoreClick(item, v));
            iv.setOnClickListener(v->onPlayClick(item,position,v));
        }
    }

    private void onMoreClick(MediaModel item, View v) {
        actionListener.onMore(item);
    }
    private void onPlayClick(MediaModel item,int position, View v) {
        // selectedPosition is read at tap time and passed as lastPosition, so it still holds the
        // selection from before this tap.
        actionListener.onPlay(item,selectedPosition,position);
    }

    /**
     * Returns this so the call can be chained after the constructor.
     */
    public LocalAudioAdapter setActionListener(AudioActionListener actionListener) {
        this.actionListener = actionListener;
        return this;
    }

    // refreshes both the previously and the newly selected row
    public void setSelectedPosition(int position) {
        int temp = selectedPosition;
        selectedPosition=position;
        // -1 is not a row, so it is never passed to notifyItemChanged. For example, with row 2
        // selected, setSelectedPosition(5) refreshes rows 2 and 5, and setSelectedPosition(-1)
        // refreshes only row 2.
        if(temp!=-1){
            notifyItemChanged(temp);
        }
        if(selectedPosition!=-1){
            notifyItemChanged(selectedPosition);
        }
    }

    public interface AudioActionListener{
        /**
         * lastPosition is the selection before the tap, or -1 if there was none.
         */
        void onPlay(MediaModel model,int lastPosition,int position);
        void onMore(MediaModel model);
    }
}
