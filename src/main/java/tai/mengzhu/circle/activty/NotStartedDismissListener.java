/*
 * Dialog action handler that only dismisses the dialog it belongs to; the shared INSTANCE closes
 * the recorder screen's notice that recording has not started or finished.
 */
package tai.mengzhu.circle.activty;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

final class NotStartedDismissListener implements QMUIDialogAction.ActionListener {
    public static final NotStartedDismissListener INSTANCE = new NotStartedDismissListener();

    @Override
    public final void onClick(QMUIDialog dialog, int which) {
        dialog.dismiss();
    }
}
