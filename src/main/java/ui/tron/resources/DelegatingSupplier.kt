/*
 * Produces one value for target on each call, with kind choosing what it is. The values are the
 * resources title string, a price-alert entity's logo through EntityLogoSupplier, the appearance
 * screen's three buttons as a list, or a filtered balance flow. TronResourcesViewModel wraps kind
 * 0 in lazy, so that string is fetched only once per view model.
 */
package ui.tron.resources

import appearance.AppearanceFragment
import app.balance.BalanceSourceHolder
import app.alerts2.PriceAlertCryptoEntity
import app.media.ImageUrls
import app.streams.BalanceFlow
import io.noone.androidwallet.R
import io.noone.androidwallet.databinding.ButtonGroupBinding

/**
 * Supplier shared by several callers; [kind] selects which value is produced for [target].
 */
class DelegatingSupplier(@JvmField val target: Any, @JvmField val kind: Int) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        // TronResourcesViewModel shows the info row only when this string is not empty, and sends
        // it when the row is tapped.
        0 -> (target as TronResourcesViewModel).resourcesRepository.getString(R.string.title_resources)
        1 -> EntityLogoSupplier(target as PriceAlertCryptoEntity)()
        // The binding is non-null only while the fragment has a view, so calling this at any other
        // time throws.
        2 -> { val binding = (target as AppearanceFragment).binding!! as ButtonGroupBinding; arrayOf(binding.firstButton, binding.secondButton, binding.thirdButton).asList() }
        else -> { val balances = (target as BalanceSourceHolder).source.observe(); BalanceFlow(balances).transform(BalanceSourceHolder.Filter) }
    }

}
