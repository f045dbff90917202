package tai.mengzhu.circle.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * A list with one checked row, selectedPosition.
 */
public abstract class BaseCheckPositionAdapter<T, VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {
    protected int selectedPosition;

    public BaseCheckPositionAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    public T getCheckData() {
        return getItem(selectedPosition);
    }

    /**
     * Checks the row at position; true when the check moved, and both rows are drawn again.
     */
    public boolean updateCheckPosition(int position) {
        if (position == selectedPosition) return false;
        int last = selectedPosition;
        selectedPosition = position;
        notifyItemChanged(last);
        notifyItemChanged(position);
        return true;
    }
}
