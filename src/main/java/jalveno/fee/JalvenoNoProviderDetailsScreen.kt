/*
 * Builds an ExchangeDetailsFragment from the option, fee amount and fee description; unlike the
 * other fee screens it takes no exchange provider and, being a plain class, has no value equality.
 */
package jalveno.fee

import androidx.fragment.app.Fragment
import app.balance3.ExchangeDetailsFragment
import app.exchange.jalveno.JalvenoOption
import app.fee4.FeeDescription
import fragment.NamedFragmentHolder
import java.math.BigDecimal

class JalvenoNoProviderDetailsScreen(
    val feeAmount: BigDecimal,
    val feeDescription: FeeDescription,
    val option: JalvenoOption,
) : NamedFragmentHolder() {

    override fun getFragment(): Fragment =
        ExchangeDetailsFragment.newInstance(option, feeAmount, feeDescription)
}
