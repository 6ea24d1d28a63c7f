package app.evm.data

suspend fun updateWalletLastSyncTime(gateway: EvmDataGateway, id: Long, time: Long) {
    // The sync time is written under the active wallet index for the given id.
    gateway.run {
        tokenSource.updateWalletBalance(
            keySource.getIdCredential(),
            id,
            time
        )
    }
}
