/*
 * Suspends while the fee service's EVM gateway estimates the fee for a token address, after the
 * request wallet is cast to EvmWallet.
 */
package app.wallet.balance

import fees.FeeEstimator
import fees.getFeeEstimation
import app.transaction3.EvmWallet
import app.wallet10.Wallet

suspend fun feeLoadCoroutine(
    feeService: FeeEstimator,
    request: Wallet,
    tokenAddress: String
): Any {
    // A wallet that is not an EvmWallet throws ClassCastException here.
    val evm = request as EvmWallet
    // Remaining parameters use their default values
    return feeService.evmGateway.getFeeEstimation(evm, tokenAddress)
}
