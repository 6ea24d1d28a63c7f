/*
 * Drops assets that are already approved, pairs each remaining one with 999, and creates them as
 * Solana tokens in one gateway call.
 */
package app.wallet3

import app.asset4.Asset
import app.transaction4.SolanaToken
import approval.ApproveResponseMapper

class AddGroupBatchRawCoroutine(
    private val requests: MutableList<Asset>,
    private val controller: WalletController
) {

    suspend fun run(): List<SolanaToken> =
        controller.solanaGateway.createTokens(requests.filter { !ApproveResponseMapper.isApproved(it) }.map { Pair(it, 999) })
}
