package sending

import app.asset4.Asset
import app.wallet10.Wallet
import catalog.AssetCategory
import common.Optional
import io.reactivex.rxjava3.core.Observable

/**
 * Where the exchange form's first selection comes from (app.exchange.ui.SendViewModel): the wallets ([walletStore]) and the
 * asset catalog ([assetSource]).
 */
interface SendProcessor {
    val walletStore: WalletStore
    val assetSource: AssetSource

    interface WalletStore {
        /** The wallet picked to send from (empty: none picked), as it changes. */
        fun sendWalletUpdates(): Observable<Optional<Wallet>>

        /** The account's wallets, as they change. */
        fun walletUpdates(): Observable<List<Wallet>>
    }

    interface AssetSource {
        fun assetsOf(kind: AssetCategory.Kind): Observable<List<Asset>>
    }
}
