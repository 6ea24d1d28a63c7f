/*
 * Holds a title and a description for one informational block.
 */
package app.exchange3

data class InfoDataModel(
    val title: String,
    val description: String
)
