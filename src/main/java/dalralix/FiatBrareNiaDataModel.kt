package dalralix

import app.state2.FiatAmount

/**
 * Holds the single fiat amount chosen in the fiat selector.
 */
data class FiatBrareNiaDataModel(
    val fiat: FiatAmount,
)
