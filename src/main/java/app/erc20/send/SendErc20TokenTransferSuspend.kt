package app.erc20.send

import app.transaction3.EthereumTxReceipt
import app.transaction3.EvmErc20Token

/**
 * Suspend-friendly wrapper for ERC-20 token transfer use case.
 */
suspend fun SendDependencies2.sendErc20TokenTransfer(
    transferRequest: EthereumTxReceipt
): Any {
    // Extract parameters from the transfer request
    val rawTransaction = transferRequest.rawTx
    // Throws ClassCastException when the request's wallet2 is not an EvmErc20Token, before
    // anything reaches the gateway.
    val token = transferRequest.getWallet() as EvmErc20Token
    val chainSlug = token.chainId

    // Execute the ERC-20 token transfer
    return evmGateway.sendTransaction(rawTransaction, chainSlug)
}
