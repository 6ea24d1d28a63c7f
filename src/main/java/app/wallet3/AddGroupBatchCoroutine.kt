/*
 * Drops assets that are already approved, pairs each remaining one with 999, and adds them as one
 * batch through the EVM gateway.
 */
package app.wallet3

import app.asset4.Asset
import app.transaction3.EvmErc20Token
import approval.ApproveResponseMapper

class AddGroupBatchCoroutine(
    private val requests: MutableList<Asset>,
    private val controller: WalletController
) {

    suspend fun run(): List<EvmErc20Token> =
        controller.evmGateway.addBatch(requests.filter { !ApproveResponseMapper.isApproved(it) }.map { Pair(it, 999) })
            .map { it }
}
