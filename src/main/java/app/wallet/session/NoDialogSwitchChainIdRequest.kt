/*
 * Carries the changeTo value with its session request as a no-dialog request.
 */
package app.wallet.session

data class NoDialogSwitchChainIdRequest(
    val changeTo: String,
    val sessionRequestModel: SessionRequestModel
): NoDialogRequest()
