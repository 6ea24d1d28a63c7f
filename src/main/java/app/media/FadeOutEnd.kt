package app.media

import app.search.WalletSearchDialog

/**
 * What a view does once it has faded out. Kind 3: the wallet search's header, faded as the search starts
 * (app.ui.factory.FragmentCallback kind 8), takes no touches while it is hidden.
 */
class FadeOutEnd(private val target: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // The fade may end after the dialog's view is gone; there is then nothing to hide.
            3 -> (target as WalletSearchDialog).binding?.header?.rootView?.isEnabled = false
            else -> throw IllegalArgumentException("FadeOutEnd kind $kind")
        }
    }
}
