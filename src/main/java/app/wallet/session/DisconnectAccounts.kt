/*
 * Accounts to disconnect for a request that shows no dialog.
 */
package app.wallet.session

data class DisconnectAccounts(val accounts : List<String>, val sessionRequestModel: SessionRequestModel):
    NoDialogRequest()
