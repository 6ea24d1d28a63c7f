package app.support

import app.email.EmailTypeEntity as SupportType

/**
 * A support entry opens either the in-app chat or an external URL.
 */
sealed class SupportLink {
    class SupportChat : SupportLink() {
        val type = SupportType.SUPPORT

        /** The support address the chat row writes to, as the about list maps it to an email action (app.wallet.litecoin.MultiplexHandler). */
        val address: SupportType get() = type
    }

    class UrlLink(val url: String) : SupportLink()

    companion object {
        /** A link to [url], in the form the purchase details make it (app.ui.txdetails.PurchaseTxDetailsPm). */
        @JvmStatic
        fun Url(url: String): SupportLink = UrlLink(url)
    }
}
