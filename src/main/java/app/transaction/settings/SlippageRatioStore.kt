package app.transaction.settings

import com.jakewharton.rxrelay3.BehaviorRelay
import common.Optional
import java.math.BigDecimal

/** The slippage the user set in the transaction settings (SlippageValidator keeps it here); empty while none is set. */
class SlippageRatioStore {
    val slippageRelay: BehaviorRelay<Optional<BigDecimal>> = BehaviorRelay.createDefault(Optional(null))
}
