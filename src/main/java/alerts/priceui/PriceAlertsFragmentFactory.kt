/*
 * Creates the price alerts screen, attaching the asset id and the source's ordinal (not the value
 * itself) as arguments under fixed string keys.
 */
package alerts.priceui

import alerts.PriceAlertBuilderType as AlertSource
import androidx.fragment.app.Fragment
import navigation.ScreenFactory as BaseFragmentFactory
import app.extensions.withArgs as withArguments

class PriceAlertsFragmentFactory(private val assetId: String, private val source: AlertSource)
  : BaseFragmentFactory() {
  override fun createFragment(): Fragment {
    return PriceAlertsFragment().apply {
      withArguments(
        "args_asset_id" to assetId,
        "args_source" to source.ordinal
      )
    }
  }
}
