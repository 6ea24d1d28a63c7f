package app.exchange.details

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.exchange.jalveno.JalvenoOption
import app.exchange3.ExchangeProvider
import app.fee4.FeeDescription
import java.math.BigDecimal

/**
 * The arguments a swap details screen reads (ElteTroFragment, TransferFragment): the option, the rate
 * (an ExchangeProvider ordinal), the network fee (as text, exact) and its asset.
 */
fun <F : Fragment> F.withDetailsArgs(option: JalvenoOption, provider: ExchangeProvider, fee: BigDecimal, description: FeeDescription): F =
    apply {
        arguments = bundleOf(
            "option_key" to option,
            "provider_key" to provider.ordinal,
            "fee_amount_key" to fee.toPlainString(),
            "fee_description_key" to description,
        )
    }
