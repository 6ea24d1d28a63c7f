package reactive

/** A step that takes each value (WalletViewMapper's list and address roles). */
fun interface ItemConsumer<T> {
    fun accept(value: T)
}

/** A step that maps each value (WalletViewMapper's stream roles). */
fun interface ItemFunction<T, R> {
    fun apply(value: T): R
}

/** Joins the asset picker's four inputs into its list (WalletViewMapper.walletFilter). */
interface Combiner4<A, B, C, D, R> {
    fun walletFilter(wallets: A, additionalAssets: B, searchFilter: C, selectedIds: D): R
}

/** Joins the main screen's eight inputs into its model (WalletViewMapper.invoke). */
interface Combiner8<A, B, C, D, E, F, G, H, R> {
    operator fun invoke(
        list: A,
        protectionState: B,
        wallets: C,
        additionalAssets: D,
        backupStatus: E,
        totalWalletCount: F,
        isSuperAdmin: G,
        balances: H,
    ): R
}

/** Joins the settings screen's seven inputs into its rows (WalletViewMapper.mapSettings). */
interface Combiner7<A, B, C, D, E, F, G, R> {
    fun mapSettings(
        backupStatus: A,
        pushEnabled: B,
        biometricsEnabled: C,
        language: D,
        themeMode: E,
        currency: F,
        connectedAccount: G,
    ): R
}
