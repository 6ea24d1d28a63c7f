/*
 * Shows the buy screen: presentation-model streams drive the provider list, view visibility and
 * the buy button's state, and clicks and back presses go back to the model. The model is injected
 * through a BuyPresenter component kept in componentHolder and built from the flow's dependencies.
 * onViewCreated sets the titles from the arguments, starts the button as Disabled and wires up the
 * list, and onBindPresentationModel connects the streams.
 */
package app.swap2

import io.noone.androidwallet.R
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.KeyboardAwareFragment
import app.bundle.BooleanBundleValue
import app.bundle.IntBundleValue
import app.media.applyInsets as applySystemInsets
import app.ext.getColorAttr as getColorFromAttr
import app.media.hide
import app.media.invisible
import app.media.setClickableLinks as setLinks
import app.media.show
import app.media.setVisibleIf as setVisible
import bindings.ScreenBuyBinding
import calviLio.CalviLioAdapter
import calviLio.SpacingItemDecoration
import dalralix.BuyState as CalviLioBtnUiState
import registry.InstanceRegistry
import com.jakewharton.rxbinding4.view.clicks
import flow.BuyFlowFragment
import injection.BuyPresenter
import javax.inject.Inject
import me.dmdev.rxpm.bindTo
import me.dmdev.rxpm.passTo

/**
 * Screen listing buy providers with a single buy button whose look is driven by
 * CalviLioBtnUiState; title and toolbar mode come from fragment arguments.
 */
class BuyFragment : KeyboardAwareFragment<BuyPresentationModel, ScreenBuyBinding>(R.layout.screen_buy), BuyView {

    /**
     * Returned by providePresentationModel; because it is lateinit, reading it before inject() has
     * filled it throws.
     */
    @Inject
    lateinit var pm: BuyPresentationModel

    /**
     * A string resource id, passed to setText for both the plain title and the header title.
     */
    private val titleScreen by IntBundleValue("ARGS_TITLE_SCREEN")

    /**
     * True shows the header and hides titleText; false does the reverse.
     */
    private val isShowToolbar by BooleanBundleValue("ARGS_IS_SHOW_TOOLBAR")

    /**
     * Lazy, so it is built on first use; each callable keeps this fragment and reads
     * presentationModel only when invoked.
     */
    private val adapter by lazy {
        CalviLioAdapter(BuyStateForwarder(this), BuyStringForwarder(this), BuyRetryAction(this), BuyCloseAction(this))
    }

    override fun onBindPresentationModel(pm: BuyPresentationModel) {
        binding.btnBuy.clicks() bindTo pm.buyClicks
        pm.providers bindTo { adapter.submitList(it) }
        pm.isProvidersVisible bindTo { binding.recyclerView.setVisible(it) }
        pm.isBackVisible bindTo { binding.headerBinding.button.setVisible(it) }
        // BuyRetryAction only hides the soft keyboard.
        pm.hideKeyboardCommand bindTo { BuyRetryAction(this)() }
        pm.selectorCommand bindTo { app.selector.ui.ActionLambda(this, 3)(it) }
        pm.buyBtnState bindTo ::setBuyBtnState
        // Kind 0 shows or hides viewClickHandlerWrapper for each Boolean emitted.
        pm.isClickHandlerShown bindTo FunctionAdapter(0, this)
    }

    override fun onBackPressed() {
        Unit passTo presentationModel.backClicks
    }

    override fun bindingInflater(): (View) -> ScreenBuyBinding = ScreenBuyBinding::bind

    /**
     * If no dependencies are found for this fragment, nothing is injected and pm stays unset; a
     * null component from getOrCreate likewise skips injection.
     */
    override fun inject() {
        val dependencies = BuyFlowFragment.dependencyHolder.find(this)
        if (dependencies != null) {
            componentHolder.getOrCreate(this) { BuyPresenter.create(dependencies) }?.inject(this)
        }
    }

    /**
     * Each state sets all five properties, so the result never depends on the previous state:
     * tvTos is hidden only for Hidden, the footer is shown only for Loading, and only Enabled
     * leaves the button clickable.
     */
    fun setBuyBtnState(state: CalviLioBtnUiState) {
        when (state) {
            is CalviLioBtnUiState.Enabled -> {
                binding.tvTos.show()
                binding.btnBuy.show()
                binding.footerBinding.root.hide()
                binding.btnBuy.isEnabled = true
                binding.btnBuy.isClickable = true
            }
            is CalviLioBtnUiState.Loading -> {
                binding.tvTos.show()
                // The button is made invisible while the footer stands in for it; it stays enabled
                // but not clickable.
                binding.btnBuy.invisible()
                binding.footerBinding.root.show()
                binding.btnBuy.isEnabled = true
                binding.btnBuy.isClickable = false
            }
            is CalviLioBtnUiState.Disabled -> {
                binding.tvTos.show()
                binding.btnBuy.show()
                binding.footerBinding.root.hide()
                binding.btnBuy.isEnabled = false
                binding.btnBuy.isClickable = false
            }
            is CalviLioBtnUiState.Hidden -> {
                binding.tvTos.hide()
                binding.btnBuy.hide()
                binding.footerBinding.root.hide()
                binding.btnBuy.isEnabled = false
                binding.btnBuy.isClickable = false
            }
        }
    }

    override fun providePresentationModel(): BuyPresentationModel = pm

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.root.applySystemInsets()
        binding.titleText.setText(titleScreen)
        binding.headerBinding.title.setText(titleScreen)
        binding.titleText.setVisible(!isShowToolbar)
        binding.headerBinding.root.setVisible(isShowToolbar)
        binding.headerBinding.button.clicks() bindTo presentationModel.toolbarBackClicks

        setBuyBtnState(CalviLioBtnUiState.Disabled)

        binding.recyclerView.apply {
            // With no item animator, submitList updates are drawn without change animations.
            itemAnimator = null
            layoutManager = LinearLayoutManager(requireContext())
            // Qualified because inside apply a bare adapter would name the RecyclerView's own
            // property.
            adapter = this@BuyFragment.adapter
            addItemDecoration(
                SpacingItemDecoration(requireContext())
            )
        }

        val tokenText = getString(R.string.assets_token)
        val onboarding = getString(R.string.onboarding_transak_content)
        binding.tvTos.text = onboarding
        // Makes the token text inside the ToS a link in the secondary text colour; tapping it runs
        // BuyCloseAction, which sends Unit to closeClicks.
        binding.tvTos.setLinks(
            arrayOf(tokenText to View.OnClickListener { BuyCloseAction(this)() }),
            getColorFromAttr(android.R.attr.textColorSecondary),
            true,
            false
        )
    }

    /**
     * Held in the companion, so stored components outlive any single fragment instance.
     */
    companion object {
        @JvmField
        val componentHolder = InstanceRegistry<BuyPresenter>()

        /** This companion, under the name the screen's Java lambdas read it by (LazyFactory kind 0). */
        @JvmField
        val COMPANION: Companion = this
    }
}
