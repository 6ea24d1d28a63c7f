package state

/** One load of a list presenter's content (assetsearch.ListPresenter): still loading, the items, or the failure. */
data class ContentResult<out T>(
    val data: T? = null,
    val error: Throwable? = null,
    val isLoading: Boolean = false,
) {
    /** The loading flag under the name the add-wallets merge (app.cylevan.DelegatingHandler kind f) builds it by. */
    constructor(trusted: Boolean, data: T? = null, error: Throwable? = null) : this(data, error, trusted)

    fun hasData(): Boolean = data != null

    /** The data is loaded and no reload runs (app.eltetro.PriceLoader fetches addresses only then). */
    fun isReady(): Boolean = data != null && !isLoading

    /** [isReady] under the name the wallet selector's empty check (wallet.WalletSelectorPm) reads it by. */
    val isLoaded: Boolean get() = isReady()

    /** The data and the loading flag under the names the swap screen's steps read them by. */
    val value: T? get() = data
    val loading: Boolean get() = isLoading
    val trusted: Boolean get() = isLoading

    /**
     * The state under the names the first commit's sync filters and mappers read it by: it holds data ([enabled]), it
     * ended without an error ([isSuccess], [success]), it is still under way ([flagged]).
     */
    val enabled: Boolean get() = data != null
    val isSuccess: Boolean get() = error == null && !isLoading
    val success: Boolean get() = isSuccess
    val flagged: Boolean get() = isLoading

    fun <R> map(transform: (T) -> R): ContentResult<R> = ContentResult(data?.let(transform), error, isLoading)
}
