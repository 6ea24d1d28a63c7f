package app.exchange.state

import app.fee4.FeeDetails
import com.jakewharton.rxrelay3.BehaviorRelay
import common.Optional

/** The network fee of the swap's send (app.jalveno.WalletQuoteMapper): empty until it is estimated. */
open class LimitsProvider {
    val feeRelay: BehaviorRelay<Optional<FeeDetails>> = BehaviorRelay.createDefault(Optional(null))
}
