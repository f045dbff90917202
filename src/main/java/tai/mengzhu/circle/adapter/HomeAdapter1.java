/*
 * Binds each AudioModel in the list to one row inflated from home_item1. Glide loads the row image
 * from item.img asynchronously, and the title and time text views are filled straight from the
 * model.
 */
package tai.mengzhu.circle.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sanren.yxiao.dkqdo.R;

import java.util.List;

import tai.mengzhu.circle.entity.AudioModel;

public class HomeAdapter1 extends BaseQuickAdapter<AudioModel, BaseViewHolder> {
    public HomeAdapter1(@Nullable List<AudioModel> data) {
        super(R.layout.home_item1, data);
    }

    /**
     * BaseQuickAdapter calls this each time a row is bound, including when a recycled view is
     * reused, so every view in the row is set again here.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder helper, AudioModel item) {
        // The launcher icon shows while the image is still loading.
        Glide.with(getContext())
                .load(item.img)
                .placeholder(R.mipmap.ic_launcher)
                .into((ImageView) helper.findView(R.id.img));
        helper.setText(R.id.title, item.title);
        helper.setText(R.id.time, item.time);
    }

}
