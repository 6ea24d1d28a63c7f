/*
 * Handles two unrelated clicks by kind: a receive action on a chart holder, or confirmation of a
 * backup reset dialog.
 */
package app.ui

import android.view.View
import app.backupdialog.ResetBackupDialog
import app.backupreset.BackupResetEvent
import app.wallet10.TransactionAction
import io.noone.backup.ui.reset.GoogleBackupResetViewModel

/** Shared click listener; [kind] selects the action performed on [target]. */
class DialogClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> (target as BalanceItemAdapter.ChartViewHolder).listener.onAction(TransactionAction.ReceiveAction)
            else -> {
                val dialog = target as ResetBackupDialog
                (dialog.viewModel as GoogleBackupResetViewModel).events.post(BackupResetEvent.Confirm)
                // The Confirm event is posted before the dialog closes, while it is still
                // attached.
                dialog.dismiss()
            }
        }
    }
}
