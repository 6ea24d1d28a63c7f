/*
 * Wraps a single Asset, with value equality from the data class.
 */
package app.model2

import app.asset4.Asset

data class TxConfirmedModel(
    val asset: Asset
)
