/*
 * Shows the buy screen: a list of rows fed by the view model's loading state, a confirm button, an
 * error text and dialogs for selectors, providers and terms. Row callbacks from BuyAdapter push
 * input state and typed amounts into the view model, while bindPresenter routes the view model's
 * streams to the render methods here. The dependency component is found in onPreCreate and kept in
 * a companion registry until onDestroy; it supplies pm, which providePresentationModel returns.
 * The error text fades in and out through one shared AnimatorSet, whose listeners reach back into
 * this fragment's binding.
 */
package actions

import io.noone.androidwallet.R
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.bundle.BooleanBundleValue
import app.bundle.IntBundleValue
import assets.BrlFlagImage
import app.base.KeyboardAwareFragment
import com.jakewharton.rxbinding4.view.clicks as click
import app.solrolin.SolroLinFragment
import common.SgdFlagImage
import components.InstanceRegistry
import databinding.NewScreenBuyBinding
import app.di8.FragmentComponent
import dialogs.BuyProvidersDialog
import dialogs.SelectorDialog
import dialogs.TermsAndPolicyDialog
import navigation.openScreen as openFragment
import graphics.CadFlagImage
import graphics.ChfFlagImage
import graphics.CzkFlagImage
import icons.InrFlagImage
import images.IlsFlagImage
import messages.BuyError
import app.exchange.ui2.BuyErrorModel
import actions.DrawableIdProviderA as NgnFlagImage
import actions.DrawableIdProviderB as RubFlagImage
import actions.DrawableIdProviderD as AedFlagImage
import actions.DrawableIdProviderK as EurFlagImage
import actions.DrawableIdProviderL as GbpFlagImage
import actions.DrawableIdProviderM as GelFlagImage
import actions.DrawableIdProviderN as IdrFlagImage
import app.exchange.ui2.PinFragment as InputState
import app.exchange.ui2.OfferAction
import model.ProviderSelectorDataModel
import model.ShowSelectorModel
import navigation.Message
import app.navigation.MessageHandler as MessageListener
import payment.BuyPaymentFragment
import me.dmdev.rxpm.bindTo as bind
import shared.TryFlagImage
import app.media.Registry
import uikit.JpyFlagImage
import uikit.NzdFlagImage
import uikit.RuFlagImage
import app.media.applyInsets
import app.media.hide
import app.media.resolveThemeAttr
import app.media.setClickableLinks
import app.media.setVisibleIf as setVisible
import app.media.show
import app.delegates.lazyUnsafe as unsafeLazy
import buy.views.BuyAdapter
import views.BuyItemDecoration

internal class BuyFragment : KeyboardAwareFragment<ExchangeViewModel, NewScreenBuyBinding>(R.layout.new_screen_buy),
    MessageListener {

    lateinit var pm: ExchangeViewModel
    /**
     * Read from the arguments bundle and used as a string resource id for both title views.
     */
    private val titleScreen by IntBundleValue(ARGS_TITLE_SCREEN)
    /**
     * When true, the toolbar and its back button are shown and the in-body title is hidden; when
     * false, the reverse.
     */
    private val showToolbar by BooleanBundleValue(ARGS_IS_SHOW_TOOLBAR)
    /**
     * Created on first use; rows call back into setState, setName and showProviders when the user
     * picks, types or asks for providers.
     */
    private val adapter by unsafeLazy { BuyAdapter(::setState, ::setName, ::showProviders) }

    /**
     * A BuyError opens BuyPaymentFragment on its redirect URL and counts as handled; any other
     * message goes to the activity if it is a MessageListener, and yields false otherwise.
     */
    override fun handleMessage(message: Message): Boolean {
        return if (message is BuyError) {
            requireActivity().supportFragmentManager.openFragment(BuyPaymentFragment.newInstance(message.redirectUrl))
            true
        } else (requireActivity() as? MessageListener)?.handleMessage(message) ?: false
    }

    private fun setState(state: InputState) {
        presentationModel.inputState.accept(state)
    }

    private fun setName(name: String) {
        presentationModel.inputProcessor.accept(name)
    }

    private fun showProviders() {
        // Shown in parentFragmentManager, unlike the selector and terms dialogs, which use
        // childFragmentManager.
        BuyProvidersDialog().show(parentFragmentManager, "BuyProvidersDialog")
    }

    /** The row callbacks under the names ui.tron.resources.ComponentFactory kind 4 hands BuyAdapter: as [adapter]'s. */
    fun onSelectorClickListener(state: InputState) = setState(state)

    fun onSendAmountChangeListener(name: String) = setName(name)

    fun onSelectProviderClickListener() = showProviders()

    // Pulses the error text while it is shown
    private val animatorSet = AnimatorSet().apply {
        // Fades tvError's alpha from 0.1 to 1 over 500 ms; reverse() in showError runs it back
        // from 1 to 0.1.
        playTogether(
            ValueAnimator.ofFloat(0.1f, 1f).apply {
                addUpdateListener(AlphaUpdateListener(this@BuyFragment))
                repeatMode = ValueAnimator.REVERSE
                duration = 500L
            }
        )
    }

    /**
     * Each stream is bound to one renderer; binding!! on the confirm button needs the view to
     * exist when the base class calls this, and the button's clicks are fed into quoteState.
     */
    override fun bindPresenter(vm: ExchangeViewModel) {
        with(vm) {
            loadingState bind adapter::submitList
            selectionEvents bind ::showSelectorDialog
            closeEvents bind { requireActivity().onBackPressedDispatcher.onBackPressed() }
            refreshState bind ::showTermsAndPolicy
            dialogEvents bind ::showError
            optionsState bind ::enableConfirmButton
            detailState bind ::showConfirmButtonLoading
            binding!!.btnConfirm.click() bind quoteState
        }
    }

    private fun showSelectorDialog(model: ShowSelectorModel) {
        SelectorDialog.newInstance(model).show(childFragmentManager, null)
    }

    private fun showTermsAndPolicy(model: ProviderSelectorDataModel) {
        TermsAndPolicyDialog.newInstance(model).show(childFragmentManager, null)
    }

    private fun showError(model: BuyErrorModel) {
        if (model.isShow) {
            binding!!.tvTermsAndConditions.hide()
            binding!!.tvError.show()
            binding!!.tvError.text = model.textError
            // Makes model.refreshText inside the error text a link handled by DeleteClickListener,
            // coloured with the theme's primary text colour.
            binding!!.tvError.setClickableLinks(
                arrayOf(model.refreshText to DeleteClickListener(model, this)),
                requireContext().resolveThemeAttr(android.R.attr.textColorPrimary),
                true
            )
            // Listeners are removed before cancel() because cancelling a running set reports its
            // end, which would let a HideErrorListener left from an earlier hide at once hide the
            // error just shown.
            animatorSet.apply {
                removeAllListeners()
                cancel()
                start()
            }
        } else animatorSet.apply {
            // Runs the fade backwards and, once it ends, HideErrorListener hides tvError; each
            // hide adds one more listener, all cleared by the next show.
            reverse()
            addListener(HideErrorListener(this@BuyFragment))
        }
    }

    private fun enableConfirmButton(enable: Boolean) {
        // The terms text and the confirm button are shown and enabled together.
        binding!!.tvTermsAndConditions.setVisible(enable)
        binding!!.btnConfirm.isEnabled = enable
    }

    private fun showConfirmButtonLoading(isLoading: Boolean) {
        binding!!.viewLoadingOverlay.setVisible(isLoading)
        binding!!.progress.root.setVisible(isLoading)
        // Toggles isClickable rather than isEnabled, so the enabled state set by
        // enableConfirmButton is left as it was while loading.
        binding!!.btnConfirm.isClickable = !isLoading
    }

    override fun createBindingFactory(): (View) -> NewScreenBuyBinding = NewScreenBuyBinding::bind

    /**
     * Injection happens only when a SolroLinFragment parent component is found; otherwise pm stays
     * uninitialised and provideViewModel will throw.
     */
    override fun onPreCreate() {
        val parent = SolroLinFragment.componentHolder.find(this)
        if (parent != null) {
            // getOrCreate keyed by this fragment reuses a component already made for it, so one
            // component serves the fragment until onDestroy releases it.
            registry.getOrCreate(this) { parent.createFragmentComponent() }
                .inject(this)
        }
    }

    override fun providePresentationModel(): ExchangeViewModel = pm

    override fun onDestroy() {
        // Pairs with getOrCreate in onPreCreate, so the shared registry drops this fragment's
        // component when the fragment itself goes away.
        registry.release(this)
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Cancelling before the superclass tears down the view lets any end callback from
        // HideErrorListener still reach tvError through binding.
        animatorSet.cancel()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Requests buy data on every resume, not only the first, so coming back to the screen
        // loads it again.
        presentationModel.amountState.accept(OfferAction.BUY_DATA)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.root.applyInsets()
        binding!!.tvTitle.setText(titleScreen)
        binding!!.toolbar.tvTitle.setText(titleScreen)
        val isShow = showToolbar
        binding!!.tvTitle.setVisible(!isShow)
        binding!!.toolbar.root.setVisible(isShow)
        // Back taps are sent into regionEvents; the actual back press happens only when
        // closeEvents emits.
        binding.toolbar.btnBack.click() bind presentationModel.regionEvents
        binding!!.rvBuy.apply {
            // A null itemAnimator turns off row change animations when submitList updates the
            // list.
            itemAnimator = null
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@BuyFragment.adapter
            addItemDecoration(BuyItemDecoration(requireContext()))
        }
    }

    companion object {

        /** The companion under the name the screen's Java lambdas read it by (actions.ConstantSupplier). */
        @JvmField
        val companion: Companion = this

        /**
         * Held in the companion, so a single registry is shared by every BuyFragment instance and
         * outlives any one view.
         */
        private val registry = InstanceRegistry<FragmentComponent>()
        private const val ARGS_TITLE_SCREEN = "ARGS_TITLE_SCREEN"
        private const val ARGS_IS_SHOW_TOOLBAR = "ARGS_IS_SHOW_TOOLBAR"

        // Registers the bundled images for the currency flag URLs
        init {
            // Runs once, when the companion is first initialised; each put maps a flag URL to a
            // bundled image, and a repeated key would replace the earlier entry.
            val ngnFlag = NgnFlagImage()
            val images = Registry.entries
            images["https://api.wallet.example/static/pay/flags/NGN.png"] = ngnFlag
            images["https://api.wallet.example/static/pay/flags/NZD.png"] = NzdFlagImage(2)
            images["https://api.wallet.example/static/pay/flags/RU.png"] = RuFlagImage(2)
            images["https://api.wallet.example/static/pay/flags/RUB.png"] = RubFlagImage()
            images["https://api.wallet.example/static/pay/flags/SGD.png"] = SgdFlagImage(1)
            images["https://api.wallet.example/static/pay/flags/TRY.png"] = TryFlagImage(1)
            images["https://api.wallet.example/static/pay/flags/USD.png"] = UsdFlagImage(0)
            images["https://api.wallet.example/static/pay/flags/AED.png"] = AedFlagImage()
            images["https://api.wallet.example/static/pay/flags/AUD.png"] = AudFlagImage(0)
            images["https://api.wallet.example/static/pay/flags/BGN.png"] = BgnFlagImage(0)
            images["https://api.wallet.example/static/pay/flags/BRL.png"] = BrlFlagImage(1)
            images["https://api.wallet.example/static/pay/flags/CAD.png"] = CadFlagImage(2)
            images["https://api.wallet.example/static/pay/flags/CHF.png"] = ChfFlagImage(1)
            images["https://api.wallet.example/static/pay/flags/CZK.png"] = CzkFlagImage(1)
            images["https://api.wallet.example/static/pay/flags/DKK.png"] = DkkFlagImage(0)
            images["https://api.wallet.example/static/pay/flags/EUR.png"] = EurFlagImage()
            images["https://api.wallet.example/static/pay/flags/GBP.png"] = GbpFlagImage()
            images["https://api.wallet.example/static/pay/flags/GEL.png"] = GelFlagImage()
            images["https://api.wallet.example/static/pay/flags/IDR.png"] = IdrFlagImage()
            images["https://api.wallet.example/static/pay/flags/ILS.png"] = IlsFlagImage(1)
            images["https://api.wallet.example/static/pay/flags/INR.png"] = InrFlagImage(1)
            images["https://api.wallet.example/static/pay/flags/JPY.png"] = JpyFlagImage(1)
        }
    }
}
