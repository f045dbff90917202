package tai.mengzhu.circle.activty;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.b;

/**
 * Shared instance used by the permission-denied dialog; its button only dismisses.
 */
final class PermissionDeniedDismissListener implements b.b_2 {
    public static final PermissionDeniedDismissListener INSTANCE = new PermissionDeniedDismissListener();

    @Override
    public final void a(QMUIDialog dialog, int which) {
        dialog.dismiss();
    }
}
