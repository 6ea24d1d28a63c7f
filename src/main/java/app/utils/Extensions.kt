package app.utils

/** Small helpers that the swap screen's steps call as a Java-facing facade (app.exchange.ui.WalletEqualityCheck). */
object Extensions {

    /** A missing flag counts as false. */
    @JvmStatic
    fun orFalse(value: Boolean?): Boolean = value ?: false
}
