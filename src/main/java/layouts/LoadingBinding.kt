package layouts

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/**
 * The binding of an included loading (or loading-failed) block: a constraint layout whose content
 * the screen shows or hides as a whole.
 */
class LoadingBinding(@JvmField val rootView: ConstraintLayout) : ViewBinding {

    override fun getRoot(): View = rootView
}
