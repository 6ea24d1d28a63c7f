/*
 * Shows a bottom sheet for choosing a provider and a payment method. In onPreCreate the fragment
 * looks up its flow arguments in SolroLinFragment.registry. If it finds them, it gets or creates a
 * presenter in the shared presenters registry and attaches it, and pm must be set before
 * providePresentationModel returns it. bindPresenter sends amountProviderState through
 * ActionHandler kind 6 and fiatProviderState into the payment-method adapter. Clicks in either
 * list emit back into pm, through selectedFiat or selectedCountry.
 */
package ui.paymentmethods

import io.noone.androidwallet.R
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapters.PaymentMethodAdapter
import adapters.ProviderAdapter
import app.base.ViewBindingFragment
import app.buy.providers.ProviderSelectViewModel
import app.solrolin.SolroLinFragment
import app.fee.ActionHandler
import app.ui.OnClickAction
import me.dmdev.rxpm.PresentationModel as ActionUtils
import binding.collectWhile
import binding.emitValue
import databinding.DialogBuyProvidersBinding
import factory.PresenterFactory
import app.exchange.ui2.PaymentMethodSelectorDataModel
import app.exchange.ui2.ProviderSelectorDataModel
import presenter.ProviderSelectorPresenter
import registry.InstanceRegistry

class PaymentSelectionCallbacks: ViewBindingFragment<ActionUtils, DialogBuyProvidersBinding>(R.layout.dialog_buy_providers) {
    /**
     * Both adapters are built with the fragment and outlive its view, so collected state can be
     * submitted to them. The RecyclerViews receive them in onViewCreated.
     */
    private val providerAdapter = ProviderAdapter(::onSelectProviderClickListener)
    private val paymentMethodAdapter = PaymentMethodAdapter(::onSelectPaymentMethodClickListener)

    /** The providers' list, as the sheet's list step fills it (app.fee.ActionHandler kind 6). */
    val adapter: ProviderAdapter get() = providerAdapter

    /**
     * This is read by providePresentationModel and by both click handlers, and reading it before
     * it is assigned throws.
     */
    lateinit var pm: ProviderSelectViewModel

    override fun createBindingFactory(): (View) -> DialogBuyProvidersBinding = DialogBuyProvidersBinding::bind

    override fun bindPresenter(state: ActionUtils) {
        // The cast throws if the presentation model is not a ProviderSelectViewModel.
        with(state as ProviderSelectViewModel) {
            amountProviderState.collectWhile(ActionHandler(this@PaymentSelectionCallbacks, 6))
            fiatProviderState.collectWhile(paymentMethodAdapter::submitList)
        }
    }

    override fun providePresentationModel(): ActionUtils = pm

    private fun onSelectPaymentMethodClickListener(methodItem: PaymentMethodSelectorDataModel, country: Boolean) {
        // The pair carries the chosen method together with the country flag from the adapter's
        // callback.
        pm.selectedCountry.emitValue(Pair(methodItem, country))
    }

    private fun onSelectProviderClickListener(providerItem: ProviderSelectorDataModel) {
        pm.selectedFiat.emitValue(providerItem)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // OnClickAction kind 4 handles the close button.
            close.setOnClickListener(OnClickAction(this@PaymentSelectionCallbacks, 4))
            paymentMethodsRv.apply {
                layoutManager = LinearLayoutManager(root.context, RecyclerView.HORIZONTAL, false)
                adapter = paymentMethodAdapter
            }
            providersRv.apply {
                layoutManager = LinearLayoutManager(root.context, RecyclerView.VERTICAL, false)
                adapter = providerAdapter
            }
        }
    }

    override fun onPreCreate() {
        val flowArguments = SolroLinFragment.registry.find(this)
        // Without registered flow arguments, no presenter is attached and pm stays unassigned.
        if (flowArguments != null) {
            // getOrCreate can return null, in which case nothing is attached.
            presenters.getOrCreate(this, PresenterFactory(flowArguments, 2))?.attach(this)
        }
    }

    override fun getTheme(): Int = R.style.WhiteBottomSheetDialog

    companion object {
        /**
         * The registry lives in the companion, so every instance of this fragment shares it.
         */
        val presenters = InstanceRegistry<ProviderSelectorPresenter>()

        /** [presenters] under the name app.ui.OnClickAction reads it by. */
        @JvmField
        val registry: InstanceRegistry<ProviderSelectorPresenter> = presenters
    }
}
