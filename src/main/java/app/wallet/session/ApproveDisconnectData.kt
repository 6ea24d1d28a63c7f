package app.wallet.session

import app.request.RequestPayload

/**
 * Approval of a disconnect for the given accounts.
 */
data class ApproveDisconnectData(
    val acounts: List<String>, val data: RequestPayload?
) : ChainOperationData() {
    /** The accounts under the name the dapp browser's disconnect answer (DisconnectAccountsCommand) reads. */
    val accounts: List<String> get() = acounts
}
