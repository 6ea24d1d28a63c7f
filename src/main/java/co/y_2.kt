package co

/** Kotlin's empty list under its short name (kotlin.collections.EmptyList; app.wallet.sync.WalletSyncBatcher). */
object y_2 {
    @JvmField
    val e: List<Nothing> = emptyList()
}
