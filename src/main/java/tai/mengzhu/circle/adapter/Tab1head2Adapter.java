package tai.mengzhu.circle.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sanren.yxiao.dkqdo.R;

import tai.mengzhu.circle.entity.yyb;

/**
 * Binds each yyb entry to an item_ymgl2 row, with the name in tv and the image loaded by Glide
 * from img. No placeholder is set. The constructor supplies no data, so the list is filled later
 * through the adapter.
 */
public class Tab1head2Adapter extends BaseQuickAdapter<yyb, BaseViewHolder> {
    public Tab1head2Adapter() {
        super(R.layout.item_ymgl2);
    }

    @Override
    protected void convert(BaseViewHolder helper, yyb item) {
        helper.setText(R.id.tv, item.name);
        Glide.with(getContext()).load(item.img).into((ImageView) helper.getView(R.id.iv));
    }
}
