/*
 * Pairs an address and an account list with their session request as a no-dialog request.
 */
package app.wallet.session

data class NoDialogAccounts(
    val address: String,
    val accounts: List<String>,
    val sessionRequestModel: SessionRequestModel
): NoDialogRequest()
