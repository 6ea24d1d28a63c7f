/*
 * Holds one settings row as a title with its displayed value.
 */
package app.exchange3

data class ExchangeSettingsModel(
    val title: String,
    val value: String,
)
