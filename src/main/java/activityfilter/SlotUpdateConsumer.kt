/*
 * Applies a wallet filter loaded for a tapped row. It recomputes the count from the wallet's
 * defaultCount plus those held in alertSubject and walletSubject, pushes it into countRelay, then
 * stores the wallet filter via setBalance. An empty result closes the screen.
 */
package activityfilter

import app.event.UiEvent
import filter.FilterParameterData
import filter.FilterWalletParameterData as WalletParameterData
import io.reactivex.rxjava3.functions.Consumer
import optional.Optional
import me.dmdev.rxpm.bindTo

class SlotUpdateConsumer(private val viewModel: ActivityFilterPm) : Consumer<Optional<FilterParameterData<*, *>>> {
    override fun accept(it: Optional<FilterParameterData<*, *>>) {
        with(viewModel) {
            if (it.present) {
                val walletData = it.value as WalletParameterData?
                if (walletData != null) {
                    val count = walletData.defaultCount
                    countRelay.accept(
                        Optional(
                            with(repository) {
                                // Subjects with no value, or with an empty Optional, are skipped.
                                // Example: alertSubject defaultCount 1, walletSubject empty,
                                // wallet defaultCount 2 gives Optional(3).
                                listOf(alertSubject,
                                    walletSubject)
                                    .mapNotNull { it.value?.value }
                                    .sumOf { it.defaultCount } + count
                            }
                        )
                    )
                }
                repository.setBalance(walletData!!)
            } else {
                uiEvents bindTo UiEvent.Back
            }
        }
    }

}
