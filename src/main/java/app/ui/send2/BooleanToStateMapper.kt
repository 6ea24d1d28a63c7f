/*
 * Maps a flag to an exception list state: true gives EmptyState, false a list holding only
 * WalletException.BackupRequired.
 */
package app.ui.send2

import app.alerts2.ExceptionListState
import app.wallet.error.WalletException

object BooleanToStateMapper : mn.l_2<Boolean, ExceptionListState> {

    override fun apply(input: Boolean): ExceptionListState {
        return if (input) {
            ExceptionListState.EmptyState
        } else {
            val exceptionList = listOf(
                WalletException.BackupRequired
            )
            ExceptionListState.ExceptionList(exceptionList)
        }
    }
}
