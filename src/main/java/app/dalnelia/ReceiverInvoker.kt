/*
 * A no-argument callback: kind 0 calls onDetectedAssetsClick on an ItemClickListener, and any
 * other kind calls loadFiatCurrencies on a FiatViewModel.
 */
package app.dalnelia

import io.noone.fiat_currency.ui.FiatViewModel

/**
 * Invokes a function on a receiving object.
 */
class ReceiverInvoker(private val receiver: Any, private val kind: Int) : Function0<Unit>
{
	override operator fun invoke()
	{
		when (kind)
		{
			0 -> (receiver as ItemClickListener).onDetectedAssetsClick()
			else -> (receiver as FiatViewModel).loadFiatCurrencies()
		}
	}
}
