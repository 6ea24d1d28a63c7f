package app.wallet.session

/**
 * Approval carrying a request id and its string result.
 */
data class ApproveRequestData(
    val id: Long, val type: WalletViewModel2, val result: String
) : ChainOperationData()
