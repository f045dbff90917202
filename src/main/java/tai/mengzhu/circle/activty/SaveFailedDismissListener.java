package tai.mengzhu.circle.activty;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.b;

/**
 * Shared instance for the save-failed dialog; its button just dismisses it.
 */
final class SaveFailedDismissListener implements b.b_2 {
    public static final SaveFailedDismissListener INSTANCE = new SaveFailedDismissListener();

    @Override
    public final void a(QMUIDialog dialog, int which) {
        dialog.dismiss();
    }
}
