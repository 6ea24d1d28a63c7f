/*
 * Carries the fee amount, fee description, option and provider as a data class, so two screens
 * with the same four values compare equal and share a hash code.
 */
package jalveno.fee

import androidx.fragment.app.Fragment
import app.exchange.jalveno.JalvenoOption
import app.exchange3.ExchangeProvider
import app.fee4.FeeDescription
import app.eltetro.ElteTroFragment
import fragment.NamedFragmentHolder
import java.math.BigDecimal

/**
 * Opens ElteTroFragment. Provider defaults to FIXED_RATE, but a caller may pass another
 * value.
 */
data class JalvenoFixedDetailsSupportScreen(
    val feeAmount: BigDecimal,
    val feeDescription: FeeDescription,
    val option: JalvenoOption,
    val provider: ExchangeProvider = ExchangeProvider.FIXED_RATE,
) : NamedFragmentHolder() {

    /**
     * The argument order here, option, provider, amount, description, differs from the constructor
     * order and must match what ElteTroFragment.newInstance expects.
     */
    override fun getFragment(): Fragment =
        ElteTroFragment.newInstance(option, provider, feeAmount, feeDescription)
}
