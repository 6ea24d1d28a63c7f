/*
 * Shows the list of buy providers with a confirm footer and wires both to an OrderFormViewModel.
 * The view model is injected in onAfterCreate from a component that is built from the parent
 * SolroLinFragment's component and kept in the companion's holder, so injection must happen before
 * the presentation model is read. render feeds view-model states into the adapter, the terms text,
 * the footer's visibility and the loading overlay, and sends back and confirm clicks to view-model
 * actions. The adapter's callbacks return through the two nested action classes, which reach the
 * view model through presentationModel.
 */
package app.buy.providers

import io.noone.androidwallet.R
import io.noone.androidwallet.databinding.NewScreenBuyProvidersBinding
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.KeyboardAwareFragment
import app.buy.adapters.ProvidersAdapter
import app.buy.adapters.SpacingDecoration
import app.solrolin.SolroLinFragment
import app.exchange.ui2.ProviderSelectorDataModel
import actions.ExchangeClickListener
import javax.inject.Inject
import app.core.sendTo
import com.jakewharton.rxbinding4.view.clicks
import me.dmdev.rxpm.passTo
import app.di8.ComponentHolder
import androidx.core.view.isVisible as visible
import app.media.colorFromAttr
import app.media.makeLinks
import app.media.applyInsets
import app.pm.observe
import android.view.animation.DecelerateInterpolator as ListItemInterpolator
import jp.wasabeef.recyclerview.animators.FadeInAnimator as ListItemAnimator

class ProvidersFragment :
        KeyboardAwareFragment<OrderFormViewModel, NewScreenBuyProvidersBinding>(
                R.layout.new_screen_buy_providers
        ) {

    override fun getBindingFactory(): (View) -> NewScreenBuyProvidersBinding =
            NewScreenBuyProvidersBinding::bind

    /**
     * Set only by inject in onAfterCreate; because it is lateinit, reading it before injection, or
     * after no parent component was found, throws.
     */
    @Inject lateinit var pm: OrderFormViewModel

    /**
     * Lazy, so render submits lists to the same single adapter instance that onViewCreated
     * attaches to the RecyclerView.
     */
    private val adapter by lazy { ProvidersAdapter(ProviderSelectedAction(this), ConfirmClickAction(this)) }

    override fun providePresentationModel(): OrderFormViewModel = pm

    override fun onAfterCreate() {
        // Looks up the component of an enclosing SolroLinFragment; if there is none, no injection
        // takes place.
        val parentComponent = SolroLinFragment.componentHolder.find(this)
        if (parentComponent != null) {
            // The lambda supplies the child providers component from the parent; the safe call
            // skips injection when getOrCreate yields null.
            instances.getOrCreate(this) { parentComponent.providersComponent() }?.inject(this)
        }
    }

    override fun render(viewModel: OrderFormViewModel) {
        with(viewModel) {
            // Each emitted provider list replaces the adapter's rows, and each countryState value
            // carries a ProviderSelectorDataModel that rebuilds the terms links.
            fiatProviderState.observe(adapter::submitList)
            countryState.observe(::showTermsAndPolicy)
            // loadingState decides whether the confirm footer is shown, while amountProviderState
            // drives the overlay, the spinner and the button's clickability.
            loadingState.observe(::showCardConfirmButton)
            amountProviderState.observe(::showConfirmButtonLoading)
            // Back taps go to backAction and confirm-button taps go to confirmAction, each as a
            // stream of clicks.
            binding.hints.back.clicks().sendTo(backAction)
            binding.confirm.button.clicks().sendTo(confirmAction)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.root.applyInsets()

        binding.hints.headline.setText(R.string.buy_providers_title)

        // Renders the footer into an offscreen hardware layer.
        binding.confirm.root.setLayerType(View.LAYER_TYPE_HARDWARE, null)

        with(binding.providers) {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@ProvidersFragment.adapter
            ListItemInterpolator()
            // The FadeInAnimator fades rows in and out when a submitted list changes the adapter's
            // contents.
            itemAnimator = ListItemAnimator()
            addItemDecoration(SpacingDecoration(requireContext()))
        }
    }

    /**
     * The adapter's row-selection callback; it pushes the chosen provider into selectedFiat.
     */
    class ProviderSelectedAction(private val fragment: ProvidersFragment) :
            Function1<ProviderSelectorDataModel, Unit> {
        override fun invoke(provider: ProviderSelectorDataModel) =
                fragment.presentationModel.selectedFiat.accept(provider)

    }

    /**
     * The adapter's confirm callback; it emits a Unit into enteredAmount through passTo.
     */
    class ConfirmClickAction(private val fragment: ProvidersFragment) : () -> Unit {
        override fun invoke() = Unit.passTo(fragment.presentationModel.enteredAmount)
    }

    /**
     * Resets the disclaimer prefix, then turns the terms-of-use phrase into a link only if the
     * provider's termsOfUseUrl is not blank; with a blank URL the array is empty and nothing gets
     * linked.
     */
    private fun showTermsAndPolicy(data: ProviderSelectorDataModel) {
        binding.confirm.prefix.setText(requireContext().getText(R.string.lbl_agree_disclaimer))

        val agreements = mutableListOf<Pair<String, ExchangeClickListener>>().apply {
            if (data.termsOfUseUrl.isNotBlank())
                add(
                        requireContext().getString(R.string.buy_terms_of_use) to
                                ExchangeClickListener(data, this@ProvidersFragment, 1)
                )
        }

        // The links use the theme's secondary text color and are underlined.
        binding.confirm.prefix.makeLinks(agreements.toTypedArray(), color = colorFromAttr(android.R.attr.textColorSecondary), underline = true)
    }

    private fun showCardConfirmButton(isEnabled: Boolean) {
        binding.confirm.root.visible = isEnabled
    }

    /**
     * While loading, the overlay and the button's spinner are shown and the button ignores clicks;
     * false reverses all three.
     */
    private fun showConfirmButtonLoading(isLoading: Boolean) {
        binding.viewLoadingOverlay.visible = isLoading
        binding.confirm.progress.root.visible = isLoading
        binding.confirm.button.isClickable = isLoading.not()
    }

    private companion object {
        /**
         * Holds the ProviderComponent instances that onAfterCreate injects from.
         */
        val instances = ComponentHolder<ProviderComponent>()

        /** [instances] as the screen's Java click listener reads it (actions.ExchangeClickListener kind 1). */
        @JvmField val viewModelHolder = instances
    }
}
