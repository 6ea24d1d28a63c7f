package app.wallet.session


import app.ui.send2.WalletViewModel2
/**
 * Approval carrying a request id and its string result.
 */
data class ApproveRequestData(
    val id: Long, val type: WalletViewModel2, val result: String
) : ChainOperationData()
