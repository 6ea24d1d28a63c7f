package app.wallet.session

/** A dapp request the wallet answers without showing a dialog (chain id, accounts, switch chain, rpc call, disconnect). */
sealed class NoDialogRequest
