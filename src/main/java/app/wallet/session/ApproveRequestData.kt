/*
 * Result string for an approved request, keyed by its id and kind.
 */
package app.wallet.session

data class ApproveRequestData(
    val requestId: Long, val type: RequestKind, val result: String
) : ChainOperationData()
