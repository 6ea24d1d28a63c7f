package app.wallet.session

import app.request.RequestPayload

/**
 * Approval answering an account listing request.
 */
data class ApproveEthAccountsData(
    val acounts: List<String>, val data: RequestPayload?
) : ChainOperationData()
