package app.ui.binding

import android.view.View
import androidx.viewbinding.ViewBinding

/**
 * A balance screen's binding under the name app.fee.FeeViewBinder kind 3 casts it to: its root and the action button whose
 * enabled state that kind follows.
 */
class BalanceBinding(@JvmField val rootView: View, @JvmField val btnAction: View) : ViewBinding {

    override fun getRoot(): View = rootView
}
