/*
 * Holds a title and description pair for one sub-parameter.
 */
package app.exchange3

data class ExchangeSubParamModel(
    val title: String,
    val description: String
)
