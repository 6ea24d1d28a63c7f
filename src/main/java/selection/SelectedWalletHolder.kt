package selection

import com.jakewharton.rxrelay3.BehaviorRelay
import common.Optional

/** Holds the id of the selected wallet; an empty Optional when no wallet is selected. */
class SelectedWalletHolder {
    val selectedWalletId: BehaviorRelay<Optional<String>> = BehaviorRelay.createDefault(Optional(null))
}
