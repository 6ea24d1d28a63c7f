/*
 * Drives a fee-selection screen: a RecyclerView shows fee rows through a delegation adapter that
 * diffs lists off the main thread, and the screen's buttons feed relays in the view model.
 * bindState wires the clicks, pushes each walletEvents list into the adapter and passes feeEvents
 * to a callback object. It also drives two boolean states: one starts an error or hide animation
 * and writes the inverse back into amountState, and the other enables the confirm button. The
 * lifecycle overrides cancel both animator sets when the view goes, hide the keyboard on stop and
 * report destruction to the app-wide tracker.
 */
package app.fee

import android.animation.AnimatorSet
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.LinearLayoutManager
import animations.AnimationLambdas
import app.base.KeyboardAwareFragment
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import app.fee.DslViewBindingListAdapterDelegate
import diff.FeeDiffCallback
import effects.EffectLambdas
import io.noone.androidwallet.App
import io.noone.androidwallet.R
import io.noone.androidwallet.databinding.ScreenFeeBinding
import layouts.LayoutLambdas
import app.media.hideKeyboard
import options.OptionLambdas
import me.dmdev.rxpm.bindTo
import app.base.bindOneWay as collect
import app.rx.emit
import app.pm.observe
import speed.SpeedLambdas
import app.state.FeeListState
import totals.TotalLambdas
import com.jakewharton.rxbinding4.view.clicks

/**
 * Subclasses cannot override the three lifecycle methods below, because they are final.
 */
abstract class FeeScreenFragment :
    KeyboardAwareFragment<FeeViewModel, ScreenFeeBinding>(R.layout.screen_fee) {

    /**
     * Both holders are built on first access to value, and each cast below needs the factory to
     * produce an AnimatorSet, or it throws ClassCastException.
     */
    val showAmountErrorAnimation = lazy(AnimationLambdas(this, 1))
    val hideAmountErrorAnimation = lazy(EffectLambdas(this, 1))

    // One delegate per fee list item type
    val adapter = AsyncListDifferDelegationAdapter<FeeListState>(
        AsyncDifferConfig.Builder(FeeDiffCallback()).build(),
        DslViewBindingListAdapterDelegate(FeeTitleLambdas(0), IsFeeTitle(3), FeeTitleSetupLambdas(0)) { parent: ViewGroup ->
            LayoutInflater.from(parent.context)
        },
        DslViewBindingListAdapterDelegate(
            FeeOptionInflate(),
            { item: FeeListState, _: List<FeeListState>, _: Int -> item is FeeListState.FeeRowState },
            OptionLambdas(this, 2)
        ) { parent: ViewGroup ->
            LayoutInflater.from(parent.context)
        },
        DslViewBindingListAdapterDelegate(FeeSpeedInflate(), IsFeeSpeed(3), SpeedLambdas(this, 1)) { parent: ViewGroup ->
            LayoutInflater.from(parent.context)
        },
        DslViewBindingListAdapterDelegate(
            FeeCustomInflate(),
            { item: FeeListState, _: List<FeeListState>, _: Int -> item is FeeListState.FeeUiStateLoaded },
            FeeCustomLambdas(this, 0)
        ) { parent: ViewGroup ->
            LayoutInflater.from(parent.context)
        },
        DslViewBindingListAdapterDelegate(LayoutLambdas(1), IsFeeTotal(3), TotalLambdas(this, 2)) { parent: ViewGroup ->
            LayoutInflater.from(parent.context)
        },
        DslViewBindingListAdapterDelegate(FeeWarningLayoutLambdas(0), IsFeeWarning(3), FeeWarningLambdas(this, 0)) { parent: ViewGroup ->
            LayoutInflater.from(parent.context)
        }
    )

    /** The model under the name the fee rows' binders read it by (FeeScreenBinder, FeeStateObserver, FeeInputWatcher). */
    val presenter: FeeViewModel get() = presentationModel

    /**
     * Turns the view inflated from R.layout.screen_fee into its generated binding.
     */
    override fun createBindingFactory(): (android.view.View) -> ScreenFeeBinding = ScreenFeeBinding::bind

    /**
     * binding!! throws if no view binding exists, so this must run while the fragment's view is
     * alive.
     */
    override fun bindState(state: FeeViewModel) = with(binding!!) {
        // The confirm and done buttons both push into the same feeState relay, and back goes to
        // closeClicks.
        btnConfirm.clicks().bindTo(state.feeState)
        btnDone.clicks().bindTo(state.feeState)
        btnBack.clicks().bindTo(state.closeClicks)

        rvFees.apply {
            layoutManager = LinearLayoutManager(requireContext())
            // The qualifier is needed because inside apply a bare adapter resolves to the
            // RecyclerView's own property.
            adapter = this@FeeScreenFragment.adapter
        }

        // The cast is unchecked, so each emission must really be a List<FeeListState>; assigning
        // items makes the differ compute changes in the background.
        state.walletEvents.observe { adapter.items = it as List<FeeListState> }

        state.feeEvents.observe(FeeEventLambdas(this@FeeScreenFragment, 0))

        // true starts the error animation and pushes false into amountState; false does the
        // reverse.
        state.sendEnabledState.collect { showNotEnoughFundsForFeeError(it as Boolean) }

        // The confirm button is enabled exactly while customFeeState last emitted true.
        state.customFeeState.collect { btnConfirm.isEnabled = it as Boolean }
    }

    private fun showNotEnoughFundsForFeeError(show: Boolean) {
        if (show) {
            Log.d("showNotEnoughFundsForFeeError", "showAmountErrorAnimation.start")
            (showAmountErrorAnimation.value as AnimatorSet).start()
        } else {
            Log.d("showNotEnoughFundsForFeeError", "hideAmountErrorAnimation.start")
            (hideAmountErrorAnimation.value as AnimatorSet).start()
        }

        // Example: show = true leaves amountState at false; show = false sets it to true.
        viewModel.amountState.emit(!show)
    }

    /**
     * The tracker is told before super.onDestroy runs.
     */
    final override fun onDestroy() {
        App.lifecycleTracker.onDestroyed(this)
        super.onDestroy()
    }

    /**
     * Stops both animator sets, even mid-run, before the views they may animate are released.
     */
    final override fun onDestroyView() {
        (showAmountErrorAnimation.value as AnimatorSet).cancel()
        (hideAmountErrorAnimation.value as AnimatorSet).cancel()
        super.onDestroyView()
    }

    final override fun onStop() {
        // Does nothing when the fragment is detached or no view has focus.
        activity?.currentFocus?.hideKeyboard()
        super.onStop()
    }

}
