/*
 * Kind-dispatched factory in the same style as its neighbors. Kinds 0 to 2 build a text view
 * lookup, a carousel amount adapter and a click handler. Kind 3 hides the send screen's error
 * layout, and any other kind unsubscribes the wallet selector's disposables; both return Unit.
 */
package app.media

import android.widget.TextView
import io.noone.androidwallet.R
import io.noone.ui_components.ui.TextViewChainSubTextWithEllipsize
import app.ui.binding.ErrorBinding
import app.history.HistoryAdapter as HistoryCarouselFragment
import app.history2.AmountListAdapter
import app.ui.notifications.NotificationSettingsFragment
import app.feed.ClickHandler
import app.ui.send2.AssetSendFragment
import wallet.WalletSelectorPm
import app.base.BasePresenter

class DeferredInit(val source: Any, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                return (source as TextViewChainSubTextWithEllipsize)
                        .findViewById<TextView>(R.id.text_view_sub_with_ellipsize)
            }

            1 -> {
                source as HistoryCarouselFragment.CarouselHolder
                return AmountListAdapter(source.listener::onRemoveCarouselParameterClicked,
                        source.ui.root.context)
            }

            2 -> {
                source as NotificationSettingsFragment
                // The handler forwards every click to the fragment and so holds a reference to it.
                return ClickHandler {
                    source.onItemClicked(it)
                }
            }

            3 -> {
                // Throws NullPointerException when _binding is null, and ClassCastException when
                // it is not an ErrorBinding.
                val binding = (source as AssetSendFragment)._binding!! as ErrorBinding
                binding.errorLayout.root.hide()
                return Unit
            }

            else -> {
                val wallets = source as WalletSelectorPm
                BasePresenter.unsubscribe(wallets.disposables)
                return Unit
            }
        }
    }
}
