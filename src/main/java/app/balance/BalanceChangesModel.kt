/*
 * Holds one balance change's display data: optional icon and colour Ints, plus fiat and percent
 * texts.
 */
package app.balance

data class BalanceChangesModel(
    val icon: Int?,
    val backgroundColor: Int?,
    val textColor: Int?,
    val fiatText: String,
    val percentsText: String
)
