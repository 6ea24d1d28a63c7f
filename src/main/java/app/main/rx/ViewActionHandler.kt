/*
 * Casts the target and the value on every call. A kind-0 handler needs a TextView target, and any
 * other kind needs a BaseBindingDialog target with a ShowSelectorModel value. A mismatch throws
 * ClassCastException when the handler is invoked.
 */
package app.main.rx

import android.os.Bundle
import android.widget.TextView
import app.exchange.ui2.ShowSelectorModel
import app.selector.ui.BaseBindingDialog
import app.wallet.selector.WalletSelectorFragment

// Kind 0 sets the text of a TextView; any other kind opens the selector dialog from a fragment
class ViewActionHandler(
    private val kind: Int,
    private val target: Any
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            // A null value clears the text.
            0 -> (target as TextView).text = value as CharSequence?
            else -> {
                // Every non-zero kind takes this path, so the kind only matters as zero or
                // non-zero.
                val selectorType = value as ShowSelectorModel
                val fragment = target as BaseBindingDialog<*, *>
                val dialog = WalletSelectorFragment()
                val bundle = Bundle()
                bundle.putParcelable("args_show_selector_type", selectorType)
                dialog.arguments = bundle
                dialog.show(fragment.parentFragmentManager, "SelectorDialog")
            }
        }
    }
}
