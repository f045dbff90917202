/*
 * Dialog action handler that only dismisses its dialog; its shared INSTANCE closes the recorder
 * screen's notice that the recording could not be saved.
 */
package tai.mengzhu.circle.activty;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

final class SaveFailedDismissListener implements QMUIDialogAction.ActionListener {
    public static final SaveFailedDismissListener INSTANCE = new SaveFailedDismissListener();

    @Override
    public final void onClick(QMUIDialog dialog, int which) {
        dialog.dismiss();
    }
}
