package tai.mengzhu.circle.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sanren.yxiao.dkqdo.R;

import tai.mengzhu.circle.entity.yyb;

/**
 * Binds each yyb entry to an item_ymgl row, showing its name in tv and loading img into iv through
 * Glide without a placeholder. The data list starts empty and is supplied after construction.
 */
public class Tab1headAdapter extends BaseQuickAdapter<yyb, BaseViewHolder> {
    public Tab1headAdapter() {
        super(R.layout.item_ymgl);
    }

    @Override
    protected void convert(BaseViewHolder helper, yyb item) {
        helper.setText(R.id.tv, item.name);
        Glide.with(getContext()).load(item.img).into((ImageView) helper.getView(R.id.iv));
    }
}
