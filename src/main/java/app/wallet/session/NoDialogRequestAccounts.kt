/*
 * Pairs an account list with its session request as a no-dialog request, with no address.
 */
package app.wallet.session

data class NoDialogRequestAccounts(
    val accounts: List<String>,
    val sessionRequestModel: SessionRequestModel
): NoDialogRequest()
