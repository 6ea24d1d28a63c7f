package app.ui.txdetails

import com.jakewharton.rxrelay3.BehaviorRelay

/** A transaction's details screen: [progressRelay] tells whether its details are loading. */
class TxDetailsViewModel {
    val progressRelay: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)
}
