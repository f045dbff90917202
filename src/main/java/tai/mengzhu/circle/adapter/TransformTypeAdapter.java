/*
 * Shows TransformTypeModel entries as rows whose background marks the single selected entry. The
 * no-argument constructor fills the list from TransformTypeSource.getTransformTypes(). The
 * selection index is the inherited selectedPosition field.
 */
package tai.mengzhu.circle.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sanren.yxiao.dkqdo.R;

import java.util.List;

import tai.mengzhu.circle.util.TransformTypeSource;
import tai.mengzhu.circle.entity.TransformTypeModel;

public class TransformTypeAdapter extends BaseCheckPositionAdapter<TransformTypeModel, BaseViewHolder> {
    public TransformTypeAdapter() {
        this(TransformTypeSource.getTransformTypes());
    }

    public TransformTypeAdapter(List<TransformTypeModel> data) {
        super(R.layout.item_transform_type, data);
        // The first entry starts selected, so a non-empty list shows a highlighted row before any
        // tap.
        selectedPosition=0;
    }

    @Override
    protected void convert(BaseViewHolder helper, TransformTypeModel item) {
        TextView tv = helper.getView(R.id.tv_item);
        tv.setText(item.getType());
        // The selected row gets bg_default_t and all others bg_default_f. A change of
        // selectedPosition therefore only shows once the affected rows are rebound.
        tv.setBackgroundResource(getItemPosition(item)==selectedPosition?R.drawable.bg_default_t:R.drawable.bg_default_f);
    }
}
