/*
 * Dialog action handler that only dismisses its dialog; the recorder screen attaches the shared
 * INSTANCE to the missing-permission notice shown before recording.
 */
package tai.mengzhu.circle.activty;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

final class PermissionDeniedDismissListener implements QMUIDialogAction.ActionListener {
    public static final PermissionDeniedDismissListener INSTANCE = new PermissionDeniedDismissListener();

    @Override
    public final void onClick(QMUIDialog dialog, int which) {
        dialog.dismiss();
    }
}
