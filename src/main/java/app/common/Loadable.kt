package app.common

/** A value that is loaded in the background: [value] stays null until it has loaded (or when there is none). */
data class Loadable<out T>(val value: T?) {
    /** The value, under the name the main list and the asset picker read it by (app.bits.WalletViewMapper). */
    val data: T? get() = value

    /** Whether it has loaded (the swap screen's preset step, tx.WalletTransactionHelper kind 8). */
    val isPresent: Boolean get() = value != null

    /** Whether it has loaded, as the asset screen's header reads its market (app.asset2.AssetItemsCombiner). */
    val isLoaded: Boolean get() = value != null
}
