package app.search

import androidx.fragment.app.DialogFragment
import app.ui.binding.RecyclerLinearBinding

/**
 * The wallet search dialog as app.ui.factory.FragmentCallback kind 8 reads it: a list under a header that slides
 * away while a search runs. [binding] is set while its view lives.
 */
class WalletSearchDialog : DialogFragment() {
    var binding: RecyclerLinearBinding? = null
}
