/*
 * Builds the transfer details screen. Before creation it reads its arguments, finds a component
 * and attaches the TransferComponent the registry returns for a PaymentTask. Binding then connects
 * the presenter's balance and rate subscriptions to observers built on this fragment.
 */
package app.payment

import app.exchange.details.withDetailsArgs
import app.fee.FeeScreenBinder
import binding.EventObserver
import app.exchange.jalveno.JalvenoFullEntity
import jalveno.JalvenoOptions
import components.ComponentLocator
import details.ExchangeDetailsFragment
import exchange.ExchangeInput
import exchange.ProviderType
import app.fee4.FeeDescription
import app.ui.factory.SwitchingFunction
import injection.TransferComponent
import injection.get
import java.math.BigDecimal
import javax.inject.Inject
import app.exchangedetails.presentation.AlertController2
import pricing.PriceEntity
import registry.InstanceRegistry
import me.dmdev.rxpm.PresentationModel

class TransferFragment : ExchangeDetailsFragment() {
    @Inject
    lateinit var detailsPm: WalletTransferPresenter

    override fun onPreCreate() {
        // Every argument is required: a missing key fails the !!, a provider index outside
        // ProviderType.values() throws, and a non-numeric fee string makes BigDecimal throw
        // NumberFormatException.
        val option = requireArguments().getParcelable<JalvenoOptions>("option_key")!!
        val type = ProviderType.values()[requireArguments().getInt("provider_key")]
        val amount = BigDecimal(requireArguments().getString("fee_amount_key")!!)
        val description = requireArguments().getParcelable<FeeDescription>("fee_description_key")!!
        val component = ComponentLocator.findComponent(this)
        // When no component is found nothing is attached; detailsPm is lateinit, so it must be set
        // some other way before createPresenter reads it.
        if (component != null) {
            components.get(
                this, PaymentTask(option, type, amount, description, component)
            )?.let { it.attach(this) }
        }
    }

    override fun bindViewModel(m: AlertController2<JalvenoFullEntity<PriceEntity>, ExchangeInput>) {
        super.bindViewModel(m)
        // The cast requires the bound model to be the WalletTransferPresenter that createPresenter
        // returned.
        val wrappedPresenter = m as WalletTransferPresenter
        EventObserver.observe(wrappedPresenter.balanceSubscription, FeeScreenBinder(this, 6))
        EventObserver.observe(wrappedPresenter.rateSubscription, SwitchingFunction(this, 5))
    }

    override fun createPresenter(): PresentationModel = detailsPm

    companion object {
        /**
         * Because it lives in the companion, one registry is shared by all fragment instances.
         */
        val components = InstanceRegistry<TransferComponent>()

        fun newInstance(option: JalvenoOptions, provider: ProviderType, fee: BigDecimal, description: FeeDescription) =
            TransferFragment().withDetailsArgs(option, provider, fee, description)
    }
}
