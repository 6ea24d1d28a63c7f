package app.swap

import app.injection.Injector
import app.swap.di.SwapComponent
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import registry.InstanceRegistry

/**
 * The swap sheet. The first commit names it (its close button's app.swap.DialogClickDispatcher kind 0 dismisses it;
 * app.injection.InjectorImpl sets [jalvenoPresenter]) but holds neither its layout nor its model; only what its
 * callers read is here.
 */
class SwapFragment : BottomSheetDialogFragment() {
    lateinit var jalvenoPresenter: SwapPresenter

    /** The processing rows' buttons (ui.tron.resources.ComponentFactory kind 1 hands them to ProcessingAmountAdapter). */
    fun onConfirmClickListener() = jalvenoPresenter.confirmClicks.accept(Unit)

    /** Back to the wallet: the sheet closes. */
    fun onBackToWalletClickListener() = dismiss()

    fun onSupportClickListener() = jalvenoPresenter.supportClicks.accept(Unit)

    /** A failed swap is tried again: the presenter refreshes. */
    fun onTryAgainClickListener() = jalvenoPresenter.updates.accept(Unit)

    companion object {
        /** The sheet's component, one per open sheet (read by DialogClickDispatcher). */
        @JvmField
        val registry = InstanceRegistry<SwapComponent>()

        /** The sheet's presenter injectors (app.exchange.processing.ViewProvider kind 1 makes one from the swap's dependencies). */
        @JvmField
        val eventBus = InstanceRegistry<Injector>()
    }
}
