/*
 * Holds one snapshot of user-level analytics values as an immutable data class. The shorter
 * constructor fills the favourite-currency count with zero. A few read-only properties expose the
 * same values under second names.
 */
package app.analytics2

data class AnalyticsProperty(
    val userId: String,
    val appearance: String,
    val pushSystemEnabled: Boolean,
    val pushTransactionsEnabled: Boolean,
    val assetsCount: Int,
    // Always 0
    private val favouriteCurrenciesCount: Int = 0,
    val backupMade: Boolean,
    val balanceVisibility: String,
    val balanceAboveZero: Boolean
) {
    /** The positional form the compiled callers use (app.wallet.request.CompositeStepHandler kind 6): the count is always 0. */
    constructor(
        userId: String,
        appearance: String,
        pushSystemEnabled: Boolean,
        pushTransactionsEnabled: Boolean,
        assetsCount: Int,
        backupMade: Boolean,
        balanceVisibility: String,
        balanceAboveZero: Boolean
    ) : this(userId, appearance, pushSystemEnabled, pushTransactionsEnabled, assetsCount, 0, backupMade, balanceVisibility, balanceAboveZero)

    /** The names app.exchange.CallbackDispatcher kind 7 reads these by. */
    val identifier: String get() = userId
    /**
     * Each alias only reads the matching constructor value, so it can never differ from it.
     */
    val pushTxsEnabled: Boolean get() = pushTransactionsEnabled
    val hasPositiveBalance: Boolean get() = balanceAboveZero

    /**
     * Prints all nine primary-constructor values in declaration order, the private count included,
     * so instances built through either constructor print alike when their values match.
     */
    override fun toString(): String {
        return "AnalyticsProperty(userId=$userId, appearance=$appearance, pushSystemEnabled=$pushSystemEnabled, pushTransactionsEnabled=$pushTransactionsEnabled, assetsCount=$assetsCount, favouriteCurrenciesCount=$favouriteCurrenciesCount, backupMade=$backupMade, balanceVisibility=$balanceVisibility, balanceAboveZero=$balanceAboveZero)"
    }
}
