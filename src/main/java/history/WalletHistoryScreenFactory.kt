/*
 * Screen factory that opens HistoryFragment filtered to the wallet whose identifier was passed in,
 * with the ASSET entry point; each wallet identifier needs its own instance.
 */
package history

import navigation.ScreenFactory
import androidx.fragment.app.Fragment
import app.history.HistoryFragment
import app.history.EntryPoint as HistoryEntryPoint
import app.wallet.model3.WalletRef

class WalletHistoryScreenFactory(private val walletIdentifier: String) : ScreenFactory() {
    override fun createFragment(): Fragment = HistoryFragment.newInstance(
        initialFilterState = WalletRef.WalletById(walletIdentifier),
        entryPoint = HistoryEntryPoint.ASSET,
    )
}
