/*
 * Shows the daily send limit screen and animates its error panel. The fragment wires the toolbar,
 * label, retry button and switch to LimitsViewModel, then observes two LiveData streams.
 * navigationTarget toggles the title and the error panel, and on LIMITS_VALUE_ERROR it runs the
 * panel's entry animation and a progress colour animation. screenState fills in the texts, the
 * progress and the switch state. Both observers set the same visibilities, so whichever fires last
 * decides what is shown.
 */
package io.noone.androidwallet.ui.settings.limits

import android.animation.AnimatorSet
import android.animation.LayoutTransition
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateInterpolator
import androidx.core.animation.doOnEnd
import androidx.core.view.isVisible
import app.event.UiEvent
import app.limits.SetLimitsDialogFragment
import app.logging.LimitsClickListener
import app.ui.factory.BaseViewModelFragment
import io.noone.androidwallet.R
import io.noone.androidwallet.databinding.ScreenLimitsBinding
import navigation.SettingsScreen
import app.bundle.applySingleSchedulers as wrapAsSingleResult

class LimitsFragment : BaseViewModelFragment<LimitsViewModel, ScreenLimitsBinding>(
    viewModelClass = LimitsViewModel::class
) {

    override fun createBindingFactory(): (View) -> ScreenLimitsBinding {
        return ScreenLimitsBinding::bind
    }

    override fun layoutResId(): Int {
        return R.layout.screen_limits
    }

    /**
     * Lazy so it is built only after the binding exists, on the first LIMITS_VALUE_ERROR.
     * onDestroyView replaces it, so each view's set animates that view's panel.
     */
    var animatorSet: Lazy<AnimatorSet> = newAnimatorSet()

    private fun newAnimatorSet(): Lazy<AnimatorSet> = lazy {
        // The lazy block runs on the first read of animatorSet.value, so binding!! throws if that
        // first read happens while no binding exists.
        val binding = binding!!
        AnimatorSet().apply {
            // First step: the error panel fades from alpha 0 to 1 and moves to translationY 0 from
            // its current offset. Its delay is the default in/out duration plus 200 ms, so a 300
            // ms resource gives 500 ms.
            val animator1 = ObjectAnimator.ofPropertyValuesHolder(
                binding.errorState.root,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f),
                PropertyValuesHolder.ofFloat(View.ALPHA, 0f, 1f)
            )
            animator1.interpolator = AccelerateInterpolator()
            animator1.startDelay = resources.getInteger(R.integer.default_in_out_anim_duration)
                .toLong() + 200L

            // Second step, on the retry button: scale, translation and elevation animate from
            // their current values to the listed targets, and alpha animates from 0.5 to 1.
            val animator2 = ObjectAnimator.ofPropertyValuesHolder(
                binding.errorState.retryButton,
                PropertyValuesHolder.ofFloat(View.SCALE_X, 1.26f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.25f),
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 1f),
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Z, 21f),
                PropertyValuesHolder.ofFloat(View.ALPHA, 0.5f, 1f),
                PropertyValuesHolder.ofFloat(View.SCALE_X, 1f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f),
            )
            animator2.interpolator = AccelerateInterpolator()


            // The delay is half the default duration, so 300 ms gives 150 ms. It counts from the
            // end of the first step, because playSequentially starts animator2 only after
            // animator1 finishes.
            animator2.startDelay = (resources.getInteger(R.integer.default_in_out_anim_duration)
                .toLong() / 2)

            playSequentially(animator1, animator2)
        }
    }

    /**
     * The current set is cancelled before super.onDestroyView and replaced with a fresh lazy, so
     * the next view builds its animation against its own binding. Reading value here builds the
     * set if it was never used.
     */
    override fun onDestroyView() {
        animatorSet.value.cancel()
        animatorSet = newAnimatorSet()

        // The colour animator is cancelled and dropped, so no animation keeps driving the
        // destroyed view's progress indicator.
        animator?.cancel()
        animator = null
        super.onDestroyView()
    }

    /**
     * Holds the colour animator most recently started on LIMITS_VALUE_ERROR, so onDestroyView can
     * cancel it.
     */
    var animator : ObjectAnimator? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This local binding is captured by every listener and observer below.
        val binding = binding!!

        binding.toolbar.title.text = getString(R.string.settings_limits_title)

        binding.toolbar.backButton.setOnClickListener {
            requireViewModel().events.value = UiEvent.Back
        }

        // The label's tap opens the limit's editor (the first commit's wallet.addresses.WalletFunction kind 3).
        binding.limitLabel.setOnClickListener(LimitsClickListener(this))
        // Each SetLimitsArgs value opens the limit editor dialog with those args, in
        // childFragmentManager under the tag SetLimitsScreen.
        requireViewModel().setLimitsArgs.observe(viewLifecycleOwner) {
            SetLimitsDialogFragment.Factory.newInstance(it).show(childFragmentManager, "SetLimitsScreen")
        }

        // Retry reloads without the one-second delay that refreshLimits(true) would add to the
        // spent-amount source.
        binding.errorState.retryButton.setOnClickListener {
            requireViewModel().refreshLimits(false)
        }

        // Each toggle reads the first fiat currency the gateway emits and passes its code, with
        // the new checked state, to LimitsAmountConsumer. This repeats
        // LimitsViewModel.onToggleClick. Changing isEnabled from screenState does not fire this
        // listener; only a change of checked state does.
        binding.limitSwitch.setOnCheckedChangeListener { _, isChecked ->
            val viewModel = requireViewModel()

            viewModel.getSelectedFiatCurrencyUseCase.fiatCurrencyGateway.observeFiat()
                .firstOrError()
                .map { it.code }
                .wrapAsSingleResult()
                .subscribe(LimitsAmountConsumer(isChecked, viewModel), { it.printStackTrace() })
                .let(viewModel.disposables::add)
        }

        /** ANIMATION PART */
        requireViewModel().navigationTarget.observe(viewLifecycleOwner) {
            when(it) {
                SettingsScreen.LIMITS_LOADING -> {

                    // LIMITS_LOADING and LIMITS both show the title and hide the error panel. The
                    // checks skip writes that would change nothing.
                    if (binding.toolbar.title.visibility != View.VISIBLE) {
                        binding.toolbar.title.visibility = View.VISIBLE
                    }

                    if (binding.errorState.root.visibility != View.GONE) {
                        binding.errorState.root.visibility = View.GONE
                    }
                }
                SettingsScreen.LIMITS_VALUE_ERROR -> {

                    if (binding.toolbar.title.visibility != View.GONE) {
                        binding.toolbar.title.visibility = View.GONE
                    }

                    if (binding.errorState.root.visibility != View.VISIBLE) {
                        binding.errorState.root.visibility = View.VISIBLE
                    }

                    // The same set serves the whole view, and doOnEnd adds a listener to it each
                    // time this branch runs. That listener shows the limit label when the sequence
                    // ends, and Animator.cancel also ends it.
                    animatorSet.value.apply {
                        doOnEnd {
                            if (binding.limitLabel.visibility != View.VISIBLE) {
                                binding.limitLabel.visibility = View.VISIBLE
                            }
                        }
                        start()
                    }

                    // Animates the indicator's progressColor property, through its setter found by
                    // name, from red_500 to data_5 as ARGB values. The fallback colour is used
                    // only when no context is attached. It starts after half the default duration
                    // plus 500 ms, so 300 ms gives 650 ms, and it runs for 700 ms.
                    animator = ObjectAnimator.ofArgb(
                        binding.errorState.progressIndicator,
                        "progressColor",
                        context?.getColor(R.color.red_500) ?: -0x666666,
                        context?.getColor(R.color.data_5) ?: -0x666666
                    ).apply {
                        interpolator = AccelerateInterpolator()
                        duration = 700L
                        startDelay = (resources.getInteger(R.integer.default_in_out_anim_duration)
                            .toLong() / 2 + 500L)
                        start()
                    }
                }
                SettingsScreen.LIMITS -> {

                    if (binding.toolbar.title.visibility != View.VISIBLE) {
                        binding.toolbar.title.visibility = View.VISIBLE
                    }

                    if (binding.errorState.root.visibility != View.GONE) {
                        binding.errorState.root.visibility = View.GONE
                    }
                }
                else -> {
                    // unsupported operation, do nothing
                }
            }
        }

        /** UPDATE CONTENT PART */
        requireViewModel().screenState.observe(viewLifecycleOwner) {
            // ClearLimit only disables the switch during loading; the other actions re-enable it.
            // SetDailyLimit puts its text in the title and hides the panel. SetCustomLimit puts
            // its first text in the title, its second text and progress number in the panel, and
            // hides the title.
            when (it) {
                is LimitAction.ResetLimit -> {
                    // ResetLimit is sent when the refresh stream fails. It restores the default
                    // title and the enabled switch.
                    binding.limitLabel.isSelected = false
                    binding.limitSwitch.isEnabled = true

                    binding.toolbar.title.text = getString(R.string.settings_limits_title)

                    binding.errorState.root.isVisible = false
                    binding.toolbar.title.isVisible = true
                }
                is LimitAction.ClearLimit -> {
                    binding.limitSwitch.isEnabled = false
                }
                is LimitAction.SetDailyLimit -> {
                    binding.toolbar.title.text = it.currency

                    binding.limitSwitch.isEnabled = true

                    binding.errorState.root.isVisible = false
                    binding.toolbar.title.isVisible = true
                }
                is LimitAction.SetCustomLimit -> {
                    binding.toolbar.title.text = it.currency

                    binding.errorState.spentAmount.text = it.value
                    binding.errorState.progressIndicator.progress = it.decimals

                    binding.limitSwitch.isEnabled = true

                    binding.errorState.root.isVisible = true
                    binding.toolbar.title.isVisible = false
                }
            }
        }

        // Animates layout changes inside content, such as views the observers above show or hide.
        val transition = LayoutTransition()
        binding.content.layoutTransition = transition
    }
}
