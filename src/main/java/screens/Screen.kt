package screens

import ui.fragment.Message

/** A screen a presenter asks the router for by what it shows. */
sealed class Screen : Message {
    /** The screen of one wallet: the asset [assetId] on the network [networkId]. */
    class WalletDetails(val networkId: String, val assetId: String) : Screen()
}
