package app.evm.data

import app.transaction3.EvmErc20Token

suspend fun updateTokenSortingOrder(
    gateway: EvmDataGateway,
    token: EvmErc20Token,
    order: Int
) {
    // The sorting order applies to this token only for the active wallet and the token's chain.
    gateway.run {
        walletSource.getTokenAsset(
            keySource.getIdCredential(),
            order,
            token.contractAddress,
            token.chainId
        )
    }
}
