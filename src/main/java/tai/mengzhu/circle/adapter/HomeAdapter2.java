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

/**
 * Binds each AudioModel to one row inflated from home_item2. Glide loads item.img into the row
 * image with the launcher icon as placeholder, and only the title text is set, with no time field.
 */
public class HomeAdapter2 extends BaseQuickAdapter<AudioModel, BaseViewHolder> {
    public HomeAdapter2(@Nullable List<AudioModel> data) {
        super(R.layout.home_item2, data);
    }

    /**
     * Runs again for every rebind of a recycled row, so the image request and the title are
     * reissued each time.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder helper, AudioModel item) {
        Glide.with(getContext())
                .load(item.img)
                .placeholder(R.mipmap.ic_launcher)
                .into((ImageView) helper.findView(R.id.img));
        helper.setText(R.id.title, item.title);
    }
}
