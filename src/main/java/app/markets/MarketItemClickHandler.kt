package app.markets

/** What a tapped market row opens, by the market's id (app.util2.ActionHandler's last kind). */
fun interface MarketItemClickHandler {
    operator fun invoke(id: Long)
}
