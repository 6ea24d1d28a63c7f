package source

/**
 * A chain gateway's token members as wallet.data2.WalletDataSource (the TON gateway) extends them: the token [K].
 */
interface TonDataSource<K, V, P> {
    /** Stores [time] as the token's last sync time. */
    suspend fun updateSyncTime(token: K, time: Long)
}
