package home

/** The home screen's presenter: app.cylevan.DelegatingHandler kind 3 runs [loadData] as a Single. */
interface HomePresenter {
    /** Loads the home screen's data. */
    suspend fun loadData(): Any
}
