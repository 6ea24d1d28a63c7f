/*
 * Holds user notification settings: the chosen coins with their sort order, which push kinds are
 * on, the fiat currency, the language and the timezone.
 */
package app.alerts2

data class Config(
    val coins: List<Coin>,
    val pushes: Pushes,
    val selectedFiat: String,
    val lang: String,
    val timezone: String,
) {
    data class Coin(
        val id: String,
        val name: String? = null,
        val sort: Int,
    )

    data class Pushes(
        val transaction: Boolean,
        val purchase: Boolean,
        val exchange: Boolean,
    )
}
