package app.evm.data

import app.transaction3.EvmErc20Token
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun updateToken(gateway: EvmDataGateway, token: EvmErc20Token) {
    // The entry is keyed by the active wallet index read here.
    val index = gateway.keySource.getIdCredential()
    // The token is passed as a one-element list and its first mapped entry is written.
    withContext(Dispatchers.IO) {
        gateway.walletSource.upsertToken(gateway.toLowercaseEntries(index, listOf(token)).first())
    }
}
