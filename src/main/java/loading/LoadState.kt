package loading

/**
 * Where a loaded list stands: its [items] once there are some, the [error] that stopped the load,
 * or [isLoading] while neither is known yet.
 */
data class LoadState<T>(
    val items: T? = null,
    val error: Throwable? = null,
    val isLoading: Boolean = false,
) {
    /** The loaded value, under the name the main list reads the protection state by (app.bits.WalletViewMapper). */
    val data: T? get() = items
}
