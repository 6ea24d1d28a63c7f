package app.send

import app.send.model.AssetWithPrice
import com.jakewharton.rxrelay3.BehaviorRelay
import common.Optional

/** The send flow's chosen asset and its price (app.di2.DomainSuffixRules' default mode puts each new price in [priceRelay]). */
class SendAssetInteractor {
    val priceRelay: BehaviorRelay<Optional<AssetWithPrice>> = BehaviorRelay.createDefault(Optional(null))
}
