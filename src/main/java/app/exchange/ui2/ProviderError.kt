/*
 * A provider error's message, plus an image URL that is null when no image comes with it.
 */
package app.exchange.ui2

data class ProviderError(
    val message: String,
    val imageUrl: String?
)
