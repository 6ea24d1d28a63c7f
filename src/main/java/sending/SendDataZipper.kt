package sending

import app.exchange.jalveno.AssetFullEntity
import app.wallet10.Wallet
import common.Optional
import io.reactivex.rxjava3.functions.Function3

/**
 * The exchange form's first selection (app.exchange.ui.SendViewModel): the wallet to send from and the asset to get, one
 * that is not the sent wallet's own; with no other asset the get side stays empty.
 */
class SendDataZipper(private val processor: SendProcessor) :
    Function3<Optional<Wallet>, List<Wallet>, Optional<AssetFullEntity>, Pair<Optional<Wallet>, Optional<AssetFullEntity>>> {
    override fun apply(
        sendWallet: Optional<Wallet>,
        wallets: List<Wallet>,
        asset: Optional<AssetFullEntity>,
    ): Pair<Optional<Wallet>, Optional<AssetFullEntity>> {
        val sent = sendWallet.value
        val get = asset.value?.takeIf { it.asset.identifier != sent?.assetId }
        return Pair(sendWallet, Optional(get))
    }
}
