/*
 * Runs as a Callable that turns a launch Intent into a DeepLinkAction. call() reads the nested
 * deeplink_data bundle when there is one and otherwise the extras themselves. A scheme flag passes
 * control to fromUri; otherwise type_id picks a notification action. fromUri matches mostly on the
 * URI host.
 */
package app.wallet3

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.wallet3.DeepLinkAction.Home
import app.wallet3.DeepLinkAction.OpenLink
import app.wallet3.DeepLinkAction.PriceAlert
import app.wallet3.DeepLinkAction.ShowBuy
import app.wallet3.DeepLinkAction.ShowExchange
import app.wallet3.DeepLinkAction.ShowTransaction
import app.wallet3.DeepLinkAction.Unknown
import app.wallet3.DeepLinkAction.WalletAlert
import app.wallet3.DeepLinkAction.WalletConnect
import java.util.concurrent.Callable

class DeepLinkParser(
    private val intent: Intent,
    private val holder: WalletControllerRef,
) : Callable<DeepLinkAction> {

    override fun call(): DeepLinkAction {
        val bundle = intent.extras ?: return Unknown
        val messageData = bundle.getBundle("deeplink_data") ?: bundle

        return when {
            // is_handled is read from the outer bundle and checked first, so a handled intent
            // always maps to Unknown.
            bundle.getBoolean("is_handled", false) -> Unknown
            messageData.getBoolean("deeplink_with_scheme", false) -> fromUri(intent.data)
            // If hash or asset_id is missing, a transaction type_id falls through and ends as
            // Unknown.
            messageData.getString("type_id") == "transaction"
                    && messageData.getString("hash") != null
                    && messageData.getString("asset_id") != null ->
                ShowTransaction(messageData.getString("hash")!!, messageData.getString("asset_id")!!)
            messageData.getString("type_id") == "price-alert" -> PriceAlert
            messageData.getString("type_id") == "wallet-alert" -> WalletAlert
            else -> Unknown
        }
    }

    private fun fromUri(data: Uri?): DeepLinkAction = data?.let { uri ->
        when {
            uri.host == "home" -> Home
            // Missing query values become empty strings, so exchange?from=btc gives
            // ShowExchange("btc", "", "").
            uri.host == "exchange" -> ShowExchange(
                uri.getQueryParameter("from") ?: "",
                uri.getQueryParameter("to") ?: "",
                uri.getQueryParameter("amount") ?: "",
            )
            uri.host == "buy" -> ShowBuy(
                uri.getQueryParameter("from") ?: "",
                uri.getQueryParameter("to") ?: "",
                uri.getQueryParameter("amount") ?: "",
            )
            // Unlike exchange and buy, a missing url gets no default and yields Unknown.
            uri.host == "link" -> {
                val url = uri.getQueryParameter("url")
                if (url != null) OpenLink(url) else Unknown
            }
            // Host checks run first, so a wc URI reaches this branch only if its host matched none
            // of them.
            uri.scheme == "wc" -> WalletConnect(uri.toString())
            // Removes every "uri=" from the still-encoded query; with no query at all the result
            // is the string "null".
            uri.host == "walletcon" -> WalletConnect(
                uri.encodedQuery.toString().replace("uri=", "")
            )
            else -> Unknown
        }
    } ?: Unknown
}
