package portfolio

/** The portfolio screen's model, as the list loader reaches it (app.exchange.LoginActionHandler kind 8). */
interface PortfolioViewModel {
    val repository: Repository

    /** Where the portfolio's items are kept. */
    interface Repository {
        /** Replaces the kept items by [items]; the result is what the loader hands on. */
        fun update(items: List<*>): Any
    }
}
