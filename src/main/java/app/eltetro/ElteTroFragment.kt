/*
 * Fragment for the fixed-price exchange details screen that builds its DetailsPresenter from its
 * arguments and binds two of the presenter's commands to callbacks. injectDependencies must set
 * detailsPm before createPresenter runs, because reading the unset lateinit throws
 * UninitializedPropertyAccessException.
 */
package app.eltetro

import app.components.ComponentLookup
import app.exchange.actions.FragmentCallbacks
import app.exchange.jalveno.JalvenoOption as ExchangeOption
import app.exchange.jalveno.ProviderQuote
import app.exchange.details.ExchangeDetailsFragment
import app.exchange.details.ExchangeDetailsPresenter
import app.exchange.details.withDetailsArgs
import app.exchange.dialogs.DialogCallbacks
import app.exchange.fixed.ExchangeDetailsState
import app.exchange.fixed.ExchangeProvider
import app.fee4.FeeDescription
import app.eltetro.di.ElteTroComponent
import app.presentation.Bindings
import me.dmdev.rxpm.PresentationModel
import app.presenter.StatePresenter
import app.registry.InstanceRegistry
import app.exchange.jalveno.BaseTransferCriteria

class ElteTroFragment : ExchangeDetailsFragment() {

    lateinit var detailsPm: DetailsPresenter

    override fun injectDependencies() {

        // Every argument is required: a missing option, description or fee string throws
        // NullPointerException at the !!, and a fee string that is not a decimal number throws
        // NumberFormatException.
        val option = requireArguments().getParcelable<ExchangeOption>("option_key")!!
        val providerIndex = requireArguments().getInt("provider_key")
        // The stored int is an ordinal into ExchangeProvider.values(), and a missing key reads as
        // 0, the first provider; an index outside the array throws ArrayIndexOutOfBoundsException.
        val provider = ExchangeProvider.values()[providerIndex]
        val fee = requireArguments().getString("fee_amount_key")!!.toBigDecimal()
        val description = requireArguments().getParcelable<FeeDescription>("fee_description_key")!!
        val component = ComponentLookup.findExchangeComponent(this)

        // If no exchange component is found, or the registry returns null, nothing is injected and
        // detailsPm stays unset.
        if (component != null) {
            val params = ElteTroParams(option, provider, fee, description, component)

            presenterFactory.obtain(this, params)
                ?.inject(this)
        }
    }

    override fun bindPresentationModel(pm: StatePresenter<ProviderQuote<BaseTransferCriteria>, ExchangeDetailsState>) {

        super.bindPresentationModel(pm)

        // pm must be a DetailsPresenter, or this cast throws ClassCastException.
        val self: ExchangeDetailsPresenter<*> = pm as DetailsPresenter

        Bindings.bind(self.successCommand, DialogCallbacks(this, 2))

        Bindings.bind(self.emptyResultCommand, FragmentCallbacks(this, 3))
    }

    override fun createPresenter(): PresentationModel {
        return detailsPm
    }

    companion object {
        @JvmField
        val presenterFactory = InstanceRegistry<ElteTroComponent>()

        fun newInstance(option: ExchangeOption, provider: ExchangeProvider, fee: java.math.BigDecimal, description: FeeDescription) =
            ElteTroFragment().withDetailsArgs(option, provider, fee, description)
    }
}
