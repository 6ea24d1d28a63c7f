/*
 * Title, message and link text for a technical popup.
 */
package app.alerts2

data class TechnicalPopupModel(
    val title: String,
    val message: String,
    val link: String
)
