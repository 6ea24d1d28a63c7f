package app.payment

import me.dmdev.rxpm.bindTo
import app.fee.FeeScreenBinder
import me.dmdev.rxpm.PresentationModel as ActionUtils
import app.exchange.jalveno.JalvenoFullEntity
import jalveno.JalvenoOptions
import components.ComponentLocator
import details.ExchangeDetailsFragment
import exchange.ExchangeInput
import exchange.ProviderType
import app.fee4.FeeDescription
import app.ui.factory.SwitchingFunction
import injection.TransferComponent
import java.math.BigDecimal
import javax.inject.Inject
import app.exchangedetails.presentation.AlertController2
import pricing.PriceEntity
import registry.InstanceRegistry

class TransferFragment : ExchangeDetailsFragment() {
    @Inject
    lateinit var detailsPm: WalletTransferPresenter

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
        val component = ComponentLocator.findComponent(this)
        // Without a component the fragment is not injected, and detailsPm stays uninitialized.
        if (component != null) {
            components.get(
                this, PaymentTask(option, type, amount, description, component)
            )?.let { it.attach(this) }
        }
    }

    override fun bindViewModel(m: AlertController2<JalvenoFullEntity<PriceEntity>, ExchangeInput>) {
        super.bindViewModel(m)
        // The cast assumes the injected presenter is the one bound.
        val wrappedPresenter = m as WalletTransferPresenter
        wrappedPresenter.balanceSubscription bindTo FeeScreenBinder(this, 6)
        wrappedPresenter.rateSubscription bindTo SwitchingFunction(this, 5)
    }

    override fun presentationModel(): ActionUtils = detailsPm

    companion object {
        /**
         * Shared across instances so a component survives fragment recreation.
         */
        val components = InstanceRegistry<TransferComponent>()
    }
}
