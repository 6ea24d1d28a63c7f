package app.wallet.session

import app.request.RequestPayload

/**
 * Approval of a connect request with the accounts to expose.
 */
data class ApproveConnectData(
    val address: List<String>, val data: RequestPayload?
) : ChainOperationData()
