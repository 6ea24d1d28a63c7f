package app.ui.binding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/** Views of the backup list sheet (layout backup_sheet) that BackupSheetDialog binds by hand. */
class BackupSheetBinding(
    private val rootView: ConstraintLayout,
    val closeButton: ImageView,
    val backupList: LinearLayout,
) : ViewBinding {
    override fun getRoot(): View = rootView
}
