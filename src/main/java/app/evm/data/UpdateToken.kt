package app.evm.data

import app.database.dao.updateTokenContinuation
import app.mapping.toLowercaseEntries
import app.transaction3.EvmErc20Token

suspend fun updateToken(gateway: EvmDataGateway, token: EvmErc20Token) {
    // The entry is keyed by the active wallet index read here.
    val index = gateway.keySource.getActiveWalletIndex()
    // The token is passed as a one-element list and its first mapped entry is written.
    updateTokenContinuation(
        gateway.walletSource,
        toLowercaseEntries(index, listOf(token)).first(),
    )
}
