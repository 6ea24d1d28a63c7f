/*
 * Chain id a dapp asks to switch to, with its originating payload.
 */
package app.wallet.session

import app.request.RequestPayload

data class ChangeChainData(
    val chainId: String, val data: RequestPayload?
) : ChainOperationData()
