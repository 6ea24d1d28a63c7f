/*
 * Runs one screen's reaction to an event, picked by kind, after casting target (and, where used,
 * the argument) to the type that kind expects, so a mismatched pair fails the cast. Kinds 0 and 2
 * open a dialog in the fragment's child FragmentManager. Kinds 3 and the else branch switch
 * loading UI from a Boolean. Kind 4 stops the swipe refresh, and kind 1 passes on a selection.
 * Kind 6 plays the confirm animation. Every kind returns Unit except 5, which returns a new
 * Observable built on the one passed in.
 */
package app.backup2

import android.animation.AnimatorSet
import app.presentation.trigger
import app.jalveno.JalvenoFragment as JalvenoFloatingProcessingDialog
import app.jalveno.exchange.JalvenoExchangeFragment
import common.Optional as ValueHolder
import app.elneren.confirm.WpConfirmDialogFragment as AnimatedConfirmFragment
import app.form.FormFragment
import app.list.LoadingStartConsumer
import app.list.RefreshableListFragment
import app.list.RefreshableListPm
import app.mnemonic.MnemonicWellDoneDialog
import app.next.NextStepFragment
import app.rx.PmTaskFunction
import app.selection.SelectionPm
import app.selection.items.SelectionItem
import app.tasks.PmTask
import app.media.animateAlpha
import app.media.createExpandAnimator
import app.media.hide
import app.media.invisible
import app.media.play
import viewext.setTextColorAttr
import app.media.show
import io.reactivex.rxjava3.core.Observable

// Shared callback; `kind` selects the screen-specific action run on `target`.
class ActionLambda(private val target: Any, private val kind: Int) : (Any?) -> Any {
    override fun invoke(arg: Any?): Any {
        when (kind) {
            0 -> {
                val fragment = target as BackupConfirmFragment
                val dialog = MnemonicWellDoneDialog()
                // With cancelling off, back presses and outside taps cannot dismiss the dialog.
                dialog.isCancelable = false
                dialog.show(fragment.childFragmentManager, "MnemonicWellDoneDialog")
                return Unit
            }
            1 -> {
                val item = arg as SelectionItem
                val pm = target as SelectionPm
                val bus = pm.selectionBus
                // The value is wrapped in the holder and pushed to the selection relay before
                // close fires, so listeners get the choice before the screen closes.
                bus.selected.accept(ValueHolder(item.value))
                pm.close.trigger()
                return Unit
            }
            2 -> {
                val fragment = target as JalvenoExchangeFragment
                JalvenoFloatingProcessingDialog().show(
                    fragment.childFragmentManager,
                    "JalvenoFloatingProcessingDialog"
                )
                return Unit
            }
            3 -> {
                val isLoading = arg as Boolean
                val fragment = target as FormFragment
                // With true, the content stops taking clicks and progress shows; false reverses
                // both.
                fragment.binding!!.content.isClickable = !isLoading
                fragment.setProgressVisible(isLoading)
                return Unit
            }
            4 -> {
                (target as RefreshableListFragment).binding!!.swipe.isRefreshing = false
                return Unit
            }
            5 -> {
                @Suppress("UNCHECKED_CAST")
                val upstream = arg as Observable<Any>
                val pm = target as RefreshableListPm
                val mapper = PmTaskFunction(pm, PmTask(pm, 2))
                // Every upstream item goes through PmTaskFunction, and LoadingStartConsumer runs
                // at subscription, before any item arrives; the caller must subscribe to the
                // returned Observable.
                return upstream.map(mapper).doOnSubscribe(LoadingStartConsumer(pm))
            }
            6 -> {
                val fragment = target as AnimatedConfirmFragment
                // Removing the listener stops later taps from reaching the old handler while the
                // success animation runs.
                fragment.binding!!.confirmPanel.button.setOnClickListener(null)
                // Any earlier set is cancelled so two animators never drive the same views; the
                // new set is stored so a later run can cancel it in turn.
                fragment.confirmAnimator?.cancel()
                val set = AnimatorSet()
                val panelFade = fragment.binding!!.confirmPanel.root.animateAlpha(0.4f)
                val titleFade = fragment.binding!!.title.animateAlpha(0.0f)
                val iconFade = fragment.binding!!.successIcon.animateAlpha(1.0f)
                val iconAnimator = createExpandAnimator(fragment.binding!!.successIcon)
                set.playTogether(
                    panelFade,
                    titleFade,
                    iconFade,
                    iconAnimator,
                    createExpandAnimator(fragment.binding!!.animationView)
                )
                // A duration set on the AnimatorSet applies to all five child animators, so every
                // fade and expand lasts 250 ms.
                set.duration = 250L
                fragment.confirmAnimator = set
                set.start()
                fragment.binding!!.animationView.show()
                fragment.binding!!.animationView.play()
                fragment.binding!!.confirmPanel.label.hide()
                fragment.binding!!.confirmPanel.loader.show()
                return Unit
            }
            else -> {
                val inProgress = arg as Boolean
                val fragment = target as NextStepFragment
                // With true, the button ignores clicks, takes a colour from a resource and shows
                // progress; with false, it takes clicks again, takes its colour from a theme
                // attribute and hides the progress with invisible().
                if (inProgress) {
                    fragment.binding!!.btNext.isClickable = false
                    val color = fragment.requireContext().getColor(2131100509)
                    fragment.binding!!.btNext.setTextColor(color)
                    fragment.binding!!.pbProgress.show()
                } else {
                    fragment.binding!!.btNext.isClickable = true
                    fragment.binding!!.btNext.setTextColorAttr(2130970048)
                    fragment.binding!!.pbProgress.invisible()
                }
                return Unit
            }
        }
    }
}
