package app.wallet3

import app.asset4.Asset

/**
 * Asks the EVM gateway for the fee on sending amount of asset and returns its string result.
 */
internal suspend fun WalletTaskContinuation(
    controller: WalletController,
    asset: Asset,
    amount: Long,
): String {
    val evmGateway = controller.evmGateway
    // The second parameter keeps its default value.
    return evmGateway.fetchFee(asset, amount = amount)
}
