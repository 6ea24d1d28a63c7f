package app.popup

import io.noone.androidwallet.ui.mainscreen.MainActivity

/**
 * Supplies the activity it was made with (solana.data.SwitchSupplier's kind 1 on its own): the
 * popups' owner, from which PopupDisplayer takes the activity that inflates and shows them.
 */
class ActivitySupplier(@JvmField val source: Any) : () -> MainActivity {
    override fun invoke(): MainActivity = source as MainActivity
}
