package app.exchange.ui

import me.dmdev.rxpm.bindTo
import com.jakewharton.rxbinding4.view.clicks
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.KeyboardAwareFragment
import app.databinding.ScreenNewExchangeBinding
import app.di.injector.Injector
import app.exchange.ui.OfferStateForwarder
import exchange2.ExchangeOptionItemDecoration
import app.exchange.di.ExchangeComponentHolder
import app.exchange.items.CoinItemModel
import app.exchange.offers.ExchangeOffersInfoDialog
import app.exchange.ui.model.ExchangeActionModel
import app.exchange.ui.model.ExchangeBtnUiState
import app.exchange.ui.model.ExchangeDescriptionUiState
import app.exchange.ui.model.ExchangeOptionModel
import app.exchange.ui.ExchangeStateForwarder
import app.media.ControllerProvider
import app.media.applyInsets
import app.media.colorFromAttr
import app.media.hide
import app.media.invisible as hideSoftly
import app.media.makeLinks
import app.media.refresh
import app.media.show
import app.ui.binding.InstanceRegistry
import app.meta.Lazies
import app.ui.callbacks.ErrorHideCallback
import app.utils.domain.SimpleErrorModel
import io.noone.exchange.ui.newexchange.adapter.NewExchangeController

/**
 * Exchange screen; the integer is the layout resource id passed to the base fragment.
 */
class NewExchangeFragment : KeyboardAwareFragment<SendViewModel, ScreenNewExchangeBinding>(2131558601) {
    companion object {
        /**
         * Shared across instances, so each fragment must be removed in onDestroy or its injector
         * stays referenced.
         */
        val componentRegistry = InstanceRegistry<Injector>()

        /** [componentRegistry] under the name app.cylevan.UiClickListener reads it by. */
        val sharedCache get() = componentRegistry
    }
    val controller = Lazies.lazy(ControllerProvider(this, 8))
    /**
     * Fades the bottom error text between 0.1 and 1 over 500 ms; REVERSE only takes effect if a
     * repeat count is set.
     */
    val animator: ValueAnimator = ValueAnimator.ofFloat(0.1f, 1f).apply {
        addUpdateListener(AlphaAnimationListener(this@NewExchangeFragment, 0))
        repeatMode = ValueAnimator.REVERSE
        duration = 500
    }

    lateinit var exchangePm: SendViewModel

    /** The model as the first commit's injector (app.di.injector.ComponentInjector) fills it; the form reads it from here. */
    lateinit var exchangePresenter: SendViewModel

    override fun createBindingFactory(): (View) -> ScreenNewExchangeBinding = ScreenNewExchangeBinding::bind

    /**
     * Injection runs before creation; if no exchange component is found the fragment is left
     * uninjected and exchangePm stays unset.
     */
    override fun onPreCreate() {
        ExchangeComponentHolder.findComponent(this)?.let {
            componentRegistry.getOrCreate(this) { it }.inject(
                this
            )
        }
    }

    /**
     * Binds view model streams to view callbacks; called with the presenter once injection has
     * happened.
     */
    override fun bindPresenter(pm: SendViewModel) {
        binding.btnNext.clicks() bindTo pm.assetRelay

        pm.typeState bindTo { (controller.value as NewExchangeController).setContent(it as exchangecontent.NewExchangeContent) }

        // Показ диалога "Coin Selector"
        @Suppress("UNCHECKED_CAST") (pm.optionRelay as me.dmdev.rxpm.Command<Any>) bindTo {
            BrareNiaRouter(
                1, this, NewExchangeFragment::class.java, "showBrareNiaDialog",
                "showBrareNiaDialog(Lio/noone/exchange/ui/model/ShowingBrareNiaModel;)V", 0, 0
            ).invoke(it)
        }

        // Стейт следующего шага
        pm.enabledState bindTo { setNextBtnState(it as ExchangeBtnUiState) }
        // Стейт описания
        pm.loadingState bindTo { if (it is ExchangeDescriptionUiState) setDescriptionState(it) }

        // The integer argument selects which callback the shared forwarder class runs.
        pm.amountTypeRelay bindTo (OfferStateForwarder(this, 8))

        pm.sendAllRelay bindTo (ErrorHideCallback(this, 5))

        pm.balanceRelay bindTo (::showBottomError)

    }

    fun onCoinItemClick(item: CoinItemModel) {
        (presentationModel.coinClicks).accept(item)
    }

    fun onOptionClick(option: ExchangeOptionModel) {
        (presentationModel.optionClicks).accept(option)
    }

    fun onInfoClick() {
        (presentationModel.infoClicks).accept(Unit)
    }

    fun onAmountChanged(text: String) {
        (presentationModel.amountEvent).accept(text)
    }

    fun onActionClick(action: ExchangeActionModel) {
        (presentationModel.actionClicks).accept(action)
    }

    fun refreshScreen() {
        refresh()
    }

    fun showOffersInfoDialog() {
        ExchangeOffersInfoDialog().show(parentFragmentManager, "ExchangeOffersInfoDialog")
    }

    /** The list's callbacks under the names the controller maker (app.media.ControllerProvider kind 8) hands them by. */
    fun onOptionItemClickListener(option: ExchangeOptionModel) = onOptionClick(option)
    fun onBrareNiaClickListener(item: CoinItemModel) = onCoinItemClick(item)
    fun onSwapClickListener() = presentationModel.swapClicks.accept(Unit)
    fun sendAmountTextChangeListener(text: String) = onAmountChanged(text)
    fun onPromptClickListener(action: ExchangeActionModel) = onActionClick(action)
    fun onImeDoneClickListener() = hideKeyboard()
    fun showExchangeOffersInfoDialog() = showOffersInfoDialog()

    override fun providePresentationModel(): SendViewModel = exchangePresenter

    override fun onDestroy() {
        // Removes this fragment's injector so the static registry does not keep it alive.
        componentRegistry.release(this)
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Stops the fade before the binding goes away, since the update listener writes to binding
        // views.
        animator.cancel()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.root.applyInsets()

        // Sets the initial UI before any view model state arrives: next button disabled,
        // description and error hidden.
        setNextBtnState(ExchangeBtnUiState.ExchangeReady)
        setDescriptionState(ExchangeDescriptionUiState.Idle)

        showBottomError(SimpleErrorModel(false))

        with(binding) {
            listView.run {
                layoutManager = requireContext().let(::LinearLayoutManager)
                adapter = (controller.value as NewExchangeController).adapter
                addItemDecoration(ExchangeOptionItemDecoration(requireContext()))
                DecelerateInterpolator()
                // Short add and remove animations with a slightly longer move keep list reshuffles
                // quick.
                itemAnimator = SwapItemAnimator().apply {
                    removeDuration = 140
                    moveDuration = 200
                    addDuration = 140
                }
            }
        }
    }

    fun setDescriptionState(state: ExchangeDescriptionUiState) {
        when (state) {
            ExchangeDescriptionUiState.Idle -> binding.tvBottomDescription.hide()
            is ExchangeDescriptionUiState.Message -> {
                binding.tvBottomDescription.setText(state.text)
                binding.tvBottomDescription.show()
            }
        }
    }

    /**
     * Loading swaps the button for the progress view but keeps its size via hideSoftly; Ready and
     * Unavailable both show the button.
     */
    /** [setNextBtnState] for the details screens' form of the state (app.exchange.ui.SwapStateFunction). */
    fun updateNextButton(state: app.exchange3.ButtonUiState) = setNextBtnState(
        when (state) {
            app.exchange3.ButtonUiState.ExchangeLoading -> ExchangeBtnUiState.ExchangeLoading
            app.exchange3.ButtonUiState.ExchangeUnavailable -> ExchangeBtnUiState.ExchangeUnavailable
            app.exchange3.ButtonUiState.ExchangeReady -> ExchangeBtnUiState.ExchangeReady
        }
    )

    fun updateBannerState(state: app.common.BannerState) {
        binding.banner.text = state.text
        binding.banner.visibility = if (state.visible) View.VISIBLE else View.GONE
    }

    fun setNextBtnState(state: ExchangeBtnUiState) {
        when (state) {
            is ExchangeBtnUiState.ExchangeUnavailable -> {
                binding.btnNext.show()
                binding.grossPay.root.hide()
                binding.btnNext.isEnabled = true
                binding.btnNext.isClickable = true
            }
            is ExchangeBtnUiState.ExchangeLoading -> {
                binding.btnNext.hideSoftly()
                binding.grossPay.root.show()
                binding.btnNext.isEnabled = true
                binding.btnNext.isClickable = false
            }
            is ExchangeBtnUiState.ExchangeReady -> {
                binding.btnNext.show()
                binding.grossPay.root.hide()
                binding.btnNext.isEnabled = false
                binding.btnNext.isClickable = false
            }
        }
    }

    /**
     * Showing restarts the fade from scratch; hiding plays it backwards and then hides the error
     * line when it ends.
     */
    fun showBottomError(error: SimpleErrorModel) {
        when {
            error.visible -> {
                binding.titleText.show()
                binding.titleText.text = error.title
                val c = error.action
                if (c != null) {
                    // Only the action text becomes a link, styled in the primary text colour.
                    binding.titleText.makeLinks(
                        arrayOf(c to ExchangeStateForwarder(this, 4)),
                        colorFromAttr(android.R.attr.textColorPrimary),
                        true,
                    )
                }
                // Clears end listeners first so a pending hider from an earlier hide does
                // not fire.
                animator.removeAllListeners()
                animator.cancel()
                animator.start()
            }
            else -> {
                animator.reverse()
                // Each hide adds another listener; they pile up until the next show clears them.
                animator.addListener(BottomErrorHider(this@NewExchangeFragment))
            }
        }
    }

}
