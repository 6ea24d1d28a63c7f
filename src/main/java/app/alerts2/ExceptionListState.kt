/*
 * Either a list of wallet exceptions to show, or the empty state.
 */
package app.alerts2

import app.wallet.error.WalletException

sealed class ExceptionListState {
    class ExceptionList(val exceptions: List<WalletException>) : ExceptionListState()
    object EmptyState : ExceptionListState()
}
