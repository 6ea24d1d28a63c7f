package exchange

import androidx.fragment.app.Fragment
import app.base.KeyboardAwareFragment
import app.pin.DexDetailsViewFactory
import io.noone.exchange.ui.exchangedetails.adapter.ExchangeDetailsController

/** The DEX details screen's controller factory (kind 1: app.pin.DexDetailsViewFactory's DEX controller), as app.balance3.ExchangeDetailsDexFragment makes it lazily. */
class ControllerFactories(private val fragment: Fragment, private val kind: Int) : () -> ExchangeDetailsController {
    override fun invoke(): ExchangeDetailsController =
        DexDetailsViewFactory(fragment as KeyboardAwareFragment<*, *>, kind).invoke() as ExchangeDetailsController
}
