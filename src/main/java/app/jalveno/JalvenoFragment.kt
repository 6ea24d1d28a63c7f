package app.jalveno

import app.jalveno.di.JalvenoComponent
import app.databinding.FragmentJalvenoBinding
import app.di.ComponentHolder
import app.home.HomeFragment
import app.list.LoadingStateAdapter
import me.dmdev.rxpm.bindTo
import me.dmdev.rxpm.passTo
import app.processing.ui.ProcessingAmountAdapter
import app.wallet.ProcessingDialogFragment
import javax.inject.Inject

/**
 * Dialog for the swap screen that shows the processing amount list and forwards its button clicks
 * to the presentation model.
 */
internal class JalvenoFragment : ProcessingDialogFragment<SwapViewModel, FragmentJalvenoBinding>() {

    @Inject
    internal lateinit var jalvenoPm: SwapViewModel

    private val amountAdapter by lazy {
        ProcessingAmountAdapter(
            ::onExchangeClick,
            ::onTermsClick,
            ::onPrivacyClick,
            ::onSupportClick,
        )
    }

    /** The sheet's rows' adapter (app.jalveno.ActionDispatch kind 0 hands it the rows). */
    val processingAdapter: ProcessingAmountAdapter get() = amountAdapter

    override fun onBindPresentationModel(pm: SwapViewModel) {
        // Every new content state replaces the adapter's whole list.
        pm.contentState bindTo { amountAdapter.submitList(it) }
        pm.closeCommand bindTo { dismiss() }
        viewBinding!!.closeButton.setOnClickListener { dismiss() }
    }

    /**
     * Injection is skipped when no home component exists for this fragment, so jalvenoPm stays
     * uninitialized in that case.
     */
    override fun injectDependencies() {
        // The screen's component is built on top of the parent screen's component, if it exists
        val homeComponent = HomeFragment.componentHolder.find(this)
        if (homeComponent != null) {
            componentHolder.getOrCreate(this) { homeComponent.jalvenoComponent() }?.inject(this)
        }
    }

    override fun createAdapter(): LoadingStateAdapter = amountAdapter

    override val presenter: SwapViewModel
        get() = jalvenoPm

    /**
     * Each click handler pushes Unit into the matching action, since these actions carry no data.
     */
    private fun onExchangeClick() {
        Unit passTo presentationModel.openExchangeAction
    }

    private fun onTermsClick() {
        Unit passTo presentationModel.openTermsAction
    }

    private fun onPrivacyClick() {
        Unit passTo presentationModel.openPrivacyAction
    }

    private fun onSupportClick() {
        Unit passTo presentationModel.openSupportAction
    }

    companion object {
        val componentHolder = ComponentHolder<JalvenoComponent>()

        /** The sheet's navigators, one per open sheet (wallet.addresses.ProviderFactory kind 1 makes them). */
        @JvmField val fragmentRegistry = registry.InstanceRegistry<app.jalveno.nav.JalvenoNavigator>()
    }
}
