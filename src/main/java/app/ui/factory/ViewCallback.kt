package app.ui.factory

import app.search.WalletSearchDialog

/**
 * What a view does once it has slid in. Kind 4: the wallet search's header, back as the search ends
 * (FragmentCallback kind 8), takes touches again (app.media.FadeOutEnd kind 3 turned them off).
 */
class ViewCallback(private val target: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            4 -> (target as WalletSearchDialog).binding?.header?.rootView?.isEnabled = true
            else -> throw IllegalArgumentException("ViewCallback kind $kind")
        }
    }
}
