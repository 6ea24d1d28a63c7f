package wallets

import app.wallet10.LinkedUnifyingModel
import io.reactivex.rxjava3.core.Single

/**
 * The settings model that stores the market entities' addresses (app.exchange.ExchangeHandler kind 13): [walletStore]
 * saves each entity's primary address with all of its addresses.
 */
interface SettingsViewModel2 {
    val walletStore: WalletStore

    interface WalletStore {
        fun saveAll(addresses: List<LinkedUnifyingModel>): Single<*>
    }
}
