package app.domain.interactors

import com.jakewharton.rxrelay3.BehaviorRelay


import app.gateway.DataStoreGateway
/**
 * Only exposes the gateway it is given; it has no state of its own.
 */
class DataStoreHolder(
   val dataStoreGateway: DataStoreGateway
) {
    /** Whether balances are shown, starting with the stored setting (the asset screen combines it into its state). */
    val values: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(dataStoreGateway.isBalanceVisible())

}
