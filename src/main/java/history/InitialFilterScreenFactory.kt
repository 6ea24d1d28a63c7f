/*
 * Singleton screen factory that opens HistoryFragment with no wallet preselected in its filter and
 * the HISTORY entry point, so every call builds an equivalent fragment.
 */
package history

import navigation.ScreenFactory
import androidx.fragment.app.Fragment
import app.history.HistoryFragment
import app.history.EntryPoint as HistoryEntryPoint
import app.wallet.model3.WalletRef

object InitialFilterScreenFactory : ScreenFactory() {
    override fun createFragment(): Fragment = HistoryFragment.newInstance(
        initialFilterState = WalletRef.NoWallet,
        entryPoint = HistoryEntryPoint.HISTORY,
    )
}
