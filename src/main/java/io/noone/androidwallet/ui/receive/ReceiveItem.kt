package io.noone.androidwallet.ui.receive

import app.asset4.AssetAppearance
import app.media.ImageUrls
import app.wallet10.FeeAssetInfo

/**
 * A row of the receive screen, in the order ReceiveViewModel builds them: the wallet, its address
 * (the QR card, with an optional note), then the actions under it. [kind] picks the row's card in
 * ReceiveAdapter (its view type).
 */
sealed class ReceiveItem(val kind: Kind) {

    enum class Kind(val viewType: Int) { ADDRESS(0), ACTION(1), WALLET_INFO(2) }

    /** Same row: the same kind (an action also of the same type); the content may differ. */
    fun isSameAs(other: ReceiveItem): Boolean =
        kind == other.kind && (this !is Action || (other as Action).type == type)

    /** The wallet the address belongs to: its name, "TICKER description", icons and fee network. */
    data class WalletInfo(
        val name: String,
        val subtitle: String,
        val iconUrls: ImageUrls?,
        val feeAsset: FeeAssetInfo?,
        val iconDecoration: AssetAppearance?,
    ) : ReceiveItem(Kind.WALLET_INFO)

    /** The receive address (shown as text and as a QR code) and a note under it, if any. */
    data class Address(val address: String, val note: Note?) : ReceiveItem(Kind.ADDRESS) {

        /** [text] with [textPlaceHolder] (a part of it) coloured by the theme attribute [colorAttr]; bold when [isAlert]. */
        data class Note(val text: String, val textPlaceHolder: String?, val colorAttr: Int, val isAlert: Boolean)
    }

    /** A button under the address: copy it, open the wallet's address book, or share it. */
    data class Action(val fabTitle: String, val iconRes: Int, val type: Kind) : ReceiveItem(ReceiveItem.Kind.ACTION) {
        /** In app.home.ActionClickListener's order (its branches go by the ordinal). */
        enum class Kind { COPY, ADDRESSES, SHARE }
    }
}
