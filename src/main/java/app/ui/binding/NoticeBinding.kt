package app.ui.binding

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/**
 * The binding of a screen's notice banner (app.jalveno.SwapActionHandler kind 14 shows or hides it): its root and the
 * notice's text, which may carry a link.
 */
class NoticeBinding(@JvmField val rootView: View, @JvmField val tvNotice: TextView) : ViewBinding {

    override fun getRoot(): View = rootView
}
