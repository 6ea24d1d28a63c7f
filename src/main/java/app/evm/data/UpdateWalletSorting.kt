package app.evm.data

suspend fun updateWalletSorting(gateway: EvmDataGateway, walletIndex: Long, id: Int) {
    // walletIndex comes from the caller rather than from the active wallet, unlike the other
    // updates.
    gateway.tokenSource.getByIdCredential(id, walletIndex)
}
