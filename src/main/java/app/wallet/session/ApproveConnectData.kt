package app.wallet.session

import app.request.RequestPayload

/**
 * Approval of a connect request with the accounts to expose.
 */
data class ApproveConnectData(
    val address: List<String>, val data: RequestPayload?
) : ChainOperationData() {
    /** The accounts under the name the dapp browser's connect answer (ApproveConnectCommand) reads. */
    val accounts: List<String> get() = address
}
