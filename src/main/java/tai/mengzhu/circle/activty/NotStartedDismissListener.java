package tai.mengzhu.circle.activty;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.b;

/**
 * Shared instance for the not-started dialog; its button just dismisses it.
 */
final class NotStartedDismissListener implements b.b_2 {
    public static final NotStartedDismissListener INSTANCE = new NotStartedDismissListener();

    @Override
    public final void a(QMUIDialog dialog, int which) {
        dialog.dismiss();
    }
}
