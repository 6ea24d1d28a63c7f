package app.gateway

import app.fee4.FeeLevelHolder
import app.fee4.FeeOption
import app.wallet10.Wallet

/**
 * What PairTransformer's fee kind asks the exchange store's fee source (swap.PricingSource.estimate) for: the fee
 * option ([path], read by its id), the fee levels offered ([assetList]) and the wallet that pays ([owner]).
 * This reading is unconfirmed: the name and members read like a balance alert's settings request (the alert's id, its
 * asset ids, the wallet), but the fee kind hands them to the fee source's estimate, so they are typed to fit that call.
 */
class AlertSettingsRequest(val path: Path, val assetList: List<FeeLevelHolder>, val owner: Wallet) {
    /** The fee option the request is made at. */
    class Path(private val option: FeeOption) {
        fun id(): FeeOption = option
    }
}
