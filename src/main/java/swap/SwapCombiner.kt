package swap

import app.exchange.jalveno.AssetFullEntity
import app.wallet10.Wallet
import common.Optional
import io.reactivex.rxjava3.functions.BiFunction

/** Pairs the swap's current wallet (sent from) with its current asset (received), either possibly empty. */
object SwapCombiner : BiFunction<Optional<Wallet>, Optional<AssetFullEntity>, Pair<Wallet?, AssetFullEntity?>> {
    override fun apply(wallet: Optional<Wallet>, asset: Optional<AssetFullEntity>) = Pair(wallet.value, asset.value)
}
