package app.send

import app.send.model.AssetWithPrice
import com.jakewharton.rxrelay3.BehaviorRelay
import common.Optional
import app.wallet.mapping.WalletsDataRepository

/** The send flow's chosen asset and its price (app.di2.DomainSuffixRules' default mode puts each new price in [priceRelay]). */
class SendAssetInteractor {
    /** The wallets a missing wallet for the chosen asset is created in (app.di2.WalletLookup). */
    val walletRepository: WalletsDataRepository

    constructor(walletRepository: WalletsDataRepository) {
        this.walletRepository = walletRepository
    }

    val priceRelay: BehaviorRelay<Optional<AssetWithPrice>> = BehaviorRelay.createDefault(Optional(null))
}
