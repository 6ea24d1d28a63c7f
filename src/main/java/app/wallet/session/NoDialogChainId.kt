/*
 * Wraps only a session request as a no-dialog chain-id request.
 */
package app.wallet.session

data class NoDialogChainId(
    val sessionRequestModel: SessionRequestModel
): NoDialogRequest()
