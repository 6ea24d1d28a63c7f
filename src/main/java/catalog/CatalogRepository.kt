package catalog

/** The items a search goes through (app.exchange.RefreshActionHandler pairs a query with them). */
interface CatalogRepository {
    fun loadItems(): List<*>
}
