/*
 * Runs one of several deferred UI actions, with the action chosen by kind and the receiver cast
 * from target.
 */
package app.ui

import android.content.Context
import androidx.appcompat.widget.Toolbar
import androidx.profileinstaller.ProfileInstaller
import app.backupscreen.BackupScreenFragment
import app.media.ViewUtils
import app.ui.binding.BackupScreenBinding
import app.ui.binding.rvBackup
import java.util.concurrent.Executor

/** Shared runnable; [kind] selects the action performed on [target]. */
class DeferredRunnable(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> (target as BalanceItemAdapter.ChartViewHolder).binding.chart.invalidate()
            1 -> (target as androidx.fragment.app.Fragment).startPostponedEnterTransition()
            2 -> {
                // The !! throws if the fragment's binding is already null, for example after its
                // view is gone.
                val rvBackup = ((target as BackupScreenFragment).binding!! as BackupScreenBinding).rvBackup
                ViewUtils.scrollToTop(rvBackup)
            }
            // Needs a Context target, unlike the view targets of the other branches.
            3 -> ProfileInstaller.writeProfile(target as Context)
            else -> (target as Toolbar).collapseActionView()
        }
    }
}
