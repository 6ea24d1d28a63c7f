/*
 * Kind-dispatched factory. Each branch casts source to a specific screen or presenter and returns
 * a lazily built dependency: a text view, a mapped asset-state stream, an item touch helper, an
 * injector, a dimension or an address adapter. Kind 2 forwards to MediaCallback with the same
 * source and kind.
 */
package app.media

import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import io.noone.androidwallet.App
import io.noone.androidwallet.R
import io.noone.ui_components.ui.TextViewChainTextAndTikerWithEllipsize
import app.garralin.FiatListPresenter
import app.ui.factory.BundleViewModelFactory
import app.crypto4.Pbkdf2
import app.mainscreen.MainFragment
import app.mainscreen.AlertsController
import app.dalnelia.ItemTouchCallback
import app.di2.MgInjector
import app.di2.MainComponent
import app.di2.AppComponent
import alerts.priceui.PriceAlertsFragment
import addresses.AddressesListFragment
import address2.AddressAdapter
import app.rx.combine
import app.rx.ObservableWrapper

class DeferredBuilder(val source: Any, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                return (source as TextViewChainTextAndTikerWithEllipsize)
                        .findViewById<TextView>(R.id.text_view_text_and_symbol)
            }

            1 -> {
                val presenter = source as FiatListPresenter
                val state = presenter.assetRepo.state
                return ObservableWrapper(combine(state, state))
                        .map(FiatListPresenter.FiatModelMapper)
            }

            2 -> return MediaCallback(source, 2).invoke()

            3 -> {
                val fragment = source as MainFragment
                // Bound references capture the fragment, so the touch callback keeps it reachable
                // for as long as the helper lives.
                val onIdle = fragment::onIdleAction
                val onDragging = fragment::onStartDragging
                // requireContext throws if the fragment is not attached, so this branch must run
                // while it is. The threshold comes back in pixels.
                val threshold = fragment.requireContext()
                        .resources.getDimensionPixelOffset(R.dimen.long_press_drag_scroll_threshold)
                return ItemTouchHelper(ItemTouchCallback(onIdle, onDragging, threshold))
            }

            4 -> {
                val component = App.dfEvents.getComponent(source as AlertsController)
                // Null when no component is registered. Otherwise c.rules is cast to MainComponent
                // and c.exceptions to AppComponent, and they are passed in that swapped order,
                // AppComponent first.
                return if (component != null) {
                    val c = component.mgDependencies()
                    val inject = c.rules as MainComponent
                    val rules = c.exceptions as AppComponent
                    MgInjector(rules, inject)
                } else null
            }

            5 -> {
                // Returns an Int pixel offset, boxed because the function returns Any.
                return (source as PriceAlertsFragment).resources
                        .getDimensionPixelOffset(R.dimen.offsets_md)
            }

            else -> {
                val fragment = source as AddressesListFragment
                return AddressAdapter(fragment::copyAddress)
            }
        }
    }
}
