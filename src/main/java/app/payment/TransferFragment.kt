package app.payment

import app.exchange.details.withDetailsArgs
import app.exchange.jalveno.JalvenoOption as JalvenoOptions
import app.components.ComponentLookup as ComponentLocator
import details.ExchangeDetailsFragment
import app.exchange3.ExchangeProvider as ProviderType
import app.fee4.FeeDescription
import details.ExchangeDetailsPm
import injection.TransferComponent
import injection.get
import java.math.BigDecimal
import registry.InstanceRegistry

class TransferFragment : ExchangeDetailsFragment() {
    lateinit var detailsPm: ExchangeDetailsPm

    /**
     * Arguments are required; a missing key throws before injection runs.
     */
    override fun onPreCreate() {
        val option = requireArguments().getParcelable<JalvenoOptions>("option_key")!!
        // The provider is stored as an ordinal, so reordering ProviderType changes which provider
        // a saved argument refers to.
        val type = ProviderType.values()[requireArguments().getInt("provider_key")]
        // The amount travels as a string to keep BigDecimal precision intact.
        val amount = BigDecimal(requireArguments().getString("fee_amount_key")!!)
        val description = requireArguments().getParcelable<FeeDescription>("fee_description_key")!!
        val component = ComponentLocator.findExchangeComponent(this)
        // Without a component the fragment is not injected, and detailsPm stays uninitialized.
        if (component != null) {
            components.get(
                this, PaymentTask(option, type, amount, description, component)
            )?.let { it.attach(this) }
        }
    }

    override fun providePresentationModel(): ExchangeDetailsPm = detailsPm

    companion object {
        /**
         * Shared across instances so a component survives fragment recreation.
         */
        val components = InstanceRegistry<TransferComponent>()

        fun newInstance(option: JalvenoOptions, provider: ProviderType, fee: BigDecimal, description: FeeDescription) =
            TransferFragment().withDetailsArgs(option, provider, fee, description)
    }
}
