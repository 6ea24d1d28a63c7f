/*
 * Carries the accounts a dapp receives for an eth-accounts request.
 */
package app.wallet.session

import app.request.RequestPayload

data class ApproveEthAccountsData(
    val accounts: List<String>, val data: RequestPayload?
) : ChainOperationData()
