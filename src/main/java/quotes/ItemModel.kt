package quotes

import app.alerts2.Fee
import common.Optional

/**
 * The send form's amount step input (app.exchange4.BuildInputItemMapper, HasValuePredicate): the chosen fee kind, empty
 * until one is known, and whether a fixed-fee wallet may still enter an amount.
 */
data class ItemModel(
    val fee: Optional<Fee>,
    val allowFixedFee: Boolean,
)
