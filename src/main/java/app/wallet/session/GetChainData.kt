/*
 * Pairs a chain id with an optional request payload as chain-operation data.
 */
package app.wallet.session

import app.wallet.request.RequestPayload

data class GetChainData(
    val chainId: String,
    val data: RequestPayload?
): ChainOperationData()
