package app.evm.data

import app.transaction3.EvmErc20Token

suspend fun updateTokenLastSyncTime(gateway: EvmDataGateway, token: EvmErc20Token, time: Long) {
    // The sync time is recorded per active wallet, contract address and chain, so the same
    // contract on another chain is untouched.
    gateway.walletSource.getTokenBalance(
        gateway.keySource.getIdCredential(),
        token.contractAddress,
        time,
        token.chainId,
    )
}
