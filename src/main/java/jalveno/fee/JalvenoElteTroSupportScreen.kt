/*
 * Describes a transfer screen by fee amount, fee description, option and provider, with the
 * provider defaulting to FLOATING_RATE; getFragment passes all four to
 * TransferFragment.newInstance, and as a data class equal fields mean equal screens.
 */
package jalveno.fee

import androidx.fragment.app.Fragment
import app.exchange.jalveno.JalvenoOption
import app.exchange3.ExchangeProvider
import app.fee4.FeeDescription
import app.payment.TransferFragment
import fragment.NamedFragmentHolder
import java.math.BigDecimal

data class JalvenoElteTroSupportScreen(
    val feeAmount: BigDecimal,
    val feeDescription: FeeDescription,
    val option: JalvenoOption,
    val provider: ExchangeProvider = ExchangeProvider.FLOATING_RATE,
) : NamedFragmentHolder() {

    override fun getFragment(): Fragment =
        TransferFragment.newInstance(option, provider, feeAmount, feeDescription)
}
