/*
 * Hosts the DEX variant of the exchange details screen on top of the shared details fragment.
 * newInstance packs the option, fee and fee description into arguments. injectDependencies reads
 * them back, gets a DI component under the parent screen's component and injects detailsPm, which
 * providePresentationModel hands to the base class. Binding then wires the approval commands to
 * consumers, and the click handlers feed refresh and info taps into the model's actions.
 */
package app.balance3

import android.os.Parcelable
import binders.ExchangeConsumers
import binders.ExchangeDialogConsumers
import components.InstanceRegistry
import app.exchangedetails.presentation.ExchangeDetailsModelFragment as ExchangeDetailsFragment
import app.exchangedetails.presentation.AlertController2 as ExchangeDetailsPm
import dexdi.ExchangeDetailsDexComponent
import entities.ExchangeOption
import exchange.ControllerFactories
import exchangeui.ExchangeScreen
import app.fee4.FeeDescription
import io.noone.exchange.ui.exchangedetails.adapter.ExchangeDetailsController
import java.math.BigDecimal
import app.exchange3.QuestionType
import presentation.accept
import me.dmdev.rxpm.bindTo
import me.dmdev.rxpm.passTo

class ExchangeDetailsDexFragment : ExchangeDetailsFragment() {
    companion object {
        /**
         * Declared in the companion, so one registry serves all instances of this fragment.
         */
        val componentHolder = InstanceRegistry<ExchangeDetailsDexComponent>()

        /** The DEX option's details screen (jalveno.fee.JalvenoNoProviderDetailsScreen): the three arguments [injectDependencies] reads. */
        fun newInstance(option: ExchangeOption, fee: BigDecimal, description: FeeDescription) =
            ExchangeDetailsDexFragment().apply {
                // The fee travels as a plain string and is parsed back with BigDecimal(String), so
                // 1E-8 is stored as "0.00000001" and comes back equal. These keys must match the
                // ones injectDependencies reads.
                arguments = androidx.core.os.bundleOf("option_key" to option, "fee_amount_key" to fee.toPlainString(), "fee_description_key" to description)
            }
    }

    /**
     * Set only by component injection; reading it before inject runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var detailsPm: ExchangeDetailsDexPm

    val controller: Lazy<ExchangeDetailsController> = lazy(ControllerFactories(this, 1))

    override fun onBindPresentationModel(pm: ExchangeDetailsPm<*, *>) {
        super.onBindPresentationModel(pm)
        // The cast smart-casts pm for the bindings below and throws ClassCastException for any
        // other presentation model type.
        pm as ExchangeDetailsDexPm
        pm.approveState.bindTo(ExchangeConsumers(this, 3))
        pm.approveResult.bindTo(ExchangeDialogConsumers(this, 4))
    }

    override fun injectDependencies() {
        val option = requireArguments().getParcelable<Parcelable>("option_key")!! as ExchangeOption
        // A missing argument fails here through !! with a NullPointerException instead of later.
        val amount = requireArguments().getString("fee_amount_key")?.let { BigDecimal(it) }!!
        val feeDescription = requireArguments().getParcelable<Parcelable>("fee_description_key")!! as FeeDescription
        val parentComponent = ExchangeScreen.components.findParent(this)
        // Without a parent component nothing is injected, so detailsPm stays unset.
        if (parentComponent != null) {
            val component = componentHolder.getOrCreate(this, DexComponentFactory(option, amount, feeDescription, parentComponent))
            component?.inject(this)
        }
    }

    override val detailsController: ExchangeDetailsController
        get() = controller.value

    override fun providePresentationModel(): ExchangeDetailsPm<*, *> = detailsPm

    fun onRefreshClick() {
        // The presentation model debounces this Unit by 300 ms before handling it, so rapid
        // refresh taps merge into one.
        Unit.passTo((presentationModel as ExchangeDetailsDexPm).timerStream)
    }

    fun onInfoClick(question: QuestionType) {
        presentationModel.infoAction.accept(question)
    }

    /** The DEX settings row's tap (app.pin.DexDetailsViewFactory kind 1's controller): the slippage settings sheet opens. */
    fun onSettingsClickListener() {
        app.transaction.settings.TransactionSettingsDialog().show(childFragmentManager, app.transaction.settings.TransactionSettingsDialog.TAG)
    }

    /** A row's question icon on the DEX controller (app.pin.DexDetailsViewFactory kind 1). */
    fun onQuestionClickListener(question: QuestionType) = onInfoClick(question)
}
