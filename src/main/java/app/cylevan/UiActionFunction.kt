/*
 * Runs one of nine UI actions on a stored target object, chosen by an integer kind, as a function
 * that takes one argument of type Any? and returns Any?. invoke casts the target, and usually the
 * argument, to the types that kind expects. Kinds 0, 2, 6, 7 and 8 change views or adapters and
 * return Unit. Kinds 1, 4 and 5 wrap the argument observable in an ObservableAction with a handler
 * built from the target. Kind 3 returns a price estimate, and any other kind returns an
 * ObservableTransform. If the target or argument does not match the kind, the cast throws.
 */
package app.cylevan

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import app.actions.AlertDetailsPresenter
import app.alertdetails.AlertDetailsFragment
import app.assets.rx.ImportPresenter
import app.balance3.ExchangeDetailsDexPm
import app.base.KeyboardAwareFragment
import app.rx3.SendConfirmFragment as ConfirmationFragment
import app.oblato.OblaToViewModel
import app.ui.send2.AssetSendFragment as ErrorStateFragment
import app.errorstate.ErrorState
import app.exchange.jalveno.AssetType
import app.exchange.jalveno.PriceCalculatedEntity
import app.functions.RxDefaults
import app.mainscreen.MainPresenter
import app.media.alphaAnimator
import app.media.collapseAnimator
import app.media.expandAnimator
import app.media.fadeIn
import app.media.fadeOut
import app.media.hide
import app.media.show
import app.notifications.NotificationsPresenter
import app.operators.ObservableAction
import app.operators.ObservableTransform
import app.pin.PinScreen
import app.ui.binding.ErrorBinding
import app.ui.binding.MainScreenBinding
import app.ui.binding.OutgoingMessageBinding
import databinding.ScreenSendConfirmBottomSheetBinding as PendingMessageBinding
import app.wallet.assets.AssetsViewModel
import io.reactivex.rxjava3.core.Observable as o_2

/**
 * Single-argument callback that runs one of several UI actions on [target], selected by [kind].
 */
class UiActionFunction(val target: Any, val kind: Int) : (Any?) -> Any? {
    /**
     * What p1 must be depends on kind: an ErrorState, list, Observable, PriceCalculatedEntity or
     * Int. Kinds 0 and 8 ignore it.
     */
    override fun invoke(p1: Any?): Any? {
        // Passed as the third ObservableAction argument, only in kinds 1, 4 and 5.
        val d1 = RxDefaults.emptyAction
        val q1: Any = target
        // Every branch returns from inside its run block, so the value of this when is never used.
        when (kind) {
            // Replaces the pending view with the result view in one animated transition.
            8 -> {
                run {
                    val fragment: ConfirmationFragment = q1 as ConfirmationFragment
                    (fragment.binding!! as PendingMessageBinding).actionButton.button.setOnClickListener(null)
                    // Cancels any transition still running from an earlier call, so two
                    // AnimatorSets never drive the same views at once.
                    fragment.animatorSet?.cancel()
                    val set = AnimatorSet()
                    val set1: AnimatorSet =
                        (fragment.binding!! as PendingMessageBinding).actionButton.root.alphaAnimator(0.4F)
                    val set2: AnimatorSet =
                        (fragment.binding!! as PendingMessageBinding).tvDescription.alphaAnimator(0.0F)
                    val set3: AnimatorSet =
                        (fragment.binding!! as PendingMessageBinding).progressContainer.alphaAnimator(0.0F)
                    val animator: ValueAnimator =
                        (fragment.binding!! as PendingMessageBinding).progressContainer.collapseAnimator()
                    val set4: AnimatorSet =
                        (fragment.binding!! as PendingMessageBinding).resultContainer.alphaAnimator(1.0F)
                    val animator1: ValueAnimator =
                        (fragment.binding!! as PendingMessageBinding).resultContainer.expandAnimator()
                    // All seven animations start at the same moment. The AnimatorSet duration set
                    // on the next line is applied to each child, so they all last 250 ms.
                    set.playTogether(
                        set1, set2, set3, animator, set4, animator1,
                        (fragment.binding!! as PendingMessageBinding).resultIcon.expandAnimator()
                    )
                    set.duration = 250L
                    // Keeping the set on the fragment is what lets the cancel call above stop it
                    // on a later invocation.
                    fragment.animatorSet = set
                    // The result icon is shown and its own animation played right after the set
                    // starts, not as part of the set.
                    set.start()
                    (fragment.binding!! as PendingMessageBinding).resultIcon.show()
                    (fragment.binding!! as PendingMessageBinding).resultIcon.playAnimation()
                    return Unit
                }
            }

            // Shows or hides the error text for an ErrorState passed as p1, fading over 200 ms.
            7 -> {
                run {
                    val errorState: ErrorState = p1 as ErrorState
                    // The target is cast to the aliased fragment type but held as
                    // KeyboardAwareFragment, so its binding is read as an ErrorBinding.
                    val fragment: KeyboardAwareFragment<*, *> = q1 as ErrorStateFragment
                    when (errorState) {
                        ErrorState.None -> (fragment.binding!! as ErrorBinding).tvError.fadeOut(200L)

                        is ErrorState.Error -> {
                            val binding: ErrorBinding = fragment.binding!! as ErrorBinding
                            // The text is set before the fade-in starts, so the label never fades
                            // in showing the old message.
                            binding.tvError.setText(errorState.text)
                            (fragment.binding!! as ErrorBinding).tvError.fadeIn(200L)
                        }
                    }
                    return Unit
                }
            }

            // Replaces the target fragment's adapter contents with the list passed as p1.
            6 -> {
                run {
                    val list: List<*> = p1 as List<*>
                    val e: AlertDetailsFragment = q1 as AlertDetailsFragment
                    e.adapter.setItems(list)
                    return Unit
                }
            }

            // Wraps the p1 observable with a NotificationsPresenter built from the MainPresenter
            // target and 13.
            5 -> {
                run {
                    val o: o_2<*> = p1 as o_2<*>
                    val e: MainPresenter = q1 as MainPresenter
                    val h = NotificationsPresenter(e, 13)
                    return ObservableAction(o, h, d1)
                }
            }

            // The same wrapping as kind 5, but with an AlertDetailsPresenter built from the view
            // model target and 4.
            4 -> {
                run {
                    val o: o_2<*> = p1 as o_2<*>
                    val e: OblaToViewModel = q1 as OblaToViewModel
                    val h = AlertDetailsPresenter(e, 4)
                    return ObservableAction(o, h, d1)
                }
            }

            // Returns the timer interactor's estimate for the entity's amount value, always with
            // AssetType.DEX.
            3 -> {
                run {
                    val c: PriceCalculatedEntity = p1 as PriceCalculatedEntity
                    val e: ExchangeDetailsDexPm = q1 as ExchangeDetailsDexPm
                    return e.timerInteractor.estimate(c.amount.value, AssetType.DEX)
                }
            }

            // Sets the six rating stars from p1 as an Int.
            2 -> {
                run {
                    val position: Int = p1 as Int
                    val pinScreen: PinScreen = q1 as PinScreen
                    // Fill the first `position` stars and empty the rest
                    if (position > 0) {
                        (pinScreen.binding!! as MainScreenBinding).ratingPanel.star1.setImageResource(
                            app.core.R.drawable.ic_full_star
                        )
                    }
                    // Example: position 3 passes the checks for stars 1 to 3 and fails from here
                    // on.
                    if (position > 1) {
                        (pinScreen.binding!! as MainScreenBinding).ratingPanel.star2.setImageResource(app.core.R.drawable.ic_full_star)
                    }
                    if (position > 2) {
                        (pinScreen.binding!! as MainScreenBinding).ratingPanel.star3.setImageResource(app.core.R.drawable.ic_full_star)
                    }
                    if (position > 3) {
                        (pinScreen.binding!! as MainScreenBinding).ratingPanel.star4.setImageResource(app.core.R.drawable.ic_full_star)
                    }
                    if (position > 4) {
                        (pinScreen.binding!! as MainScreenBinding).ratingPanel.star5.setImageResource(app.core.R.drawable.ic_full_star)
                    }
                    if (position > 5) {
                        (pinScreen.binding!! as MainScreenBinding).ratingPanel.star6.setImageResource(app.core.R.drawable.ic_full_star)
                    }
                    // Second pass, from star 6 down. For star k, the test position < k is the
                    // exact opposite of position > k-1, so each star gets exactly one image. For
                    // position 3, stars 4 to 6 are emptied. Any value of 0 or less empties all
                    // six, and 6 or more fills all six.
                    if (position < 6) {
                        (pinScreen.binding!! as MainScreenBinding).ratingPanel.star6.setImageResource(app.core.R.drawable.ic_empty_star)
                    }
                    if (position < 5) {
                        (pinScreen.binding!! as MainScreenBinding).ratingPanel.star5.setImageResource(app.core.R.drawable.ic_empty_star)
                    }
                    if (position < 4) {
                        (pinScreen.binding!! as MainScreenBinding).ratingPanel.star4.setImageResource(app.core.R.drawable.ic_empty_star)
                    }
                    if (position < 3) {
                        (pinScreen.binding!! as MainScreenBinding).ratingPanel.star3.setImageResource(app.core.R.drawable.ic_empty_star)
                    }
                    if (position < 2) {
                        (pinScreen.binding!! as MainScreenBinding).ratingPanel.star2.setImageResource(app.core.R.drawable.ic_empty_star)
                    }
                    if (position < 1) {
                        (pinScreen.binding!! as MainScreenBinding).ratingPanel.star1.setImageResource(app.core.R.drawable.ic_empty_star)
                    }
                    return Unit
                }
            }

            // Wraps the p1 observable with a ReceivePresenter built from the ImportPresenter
            // target.
            1 -> {
                run {
                    val o: o_2<*> = p1 as o_2<*>
                    val e: ImportPresenter = q1 as ImportPresenter
                    val h = ImportPresenter.ReceivePresenter(e)
                    return ObservableAction(o, h, d1)
                }
            }

            // Puts the outgoing-message screen into its sending state and ignores p1.
            0 -> {
                run {
                    val e: KeyboardAwareFragment<*, *> = q1 as KeyboardAwareFragment<*, *>
                    run {
                        val binding: OutgoingMessageBinding =
                            e.binding!! as OutgoingMessageBinding
                        // Shows the close button, the actions panel and the title.
                        binding.btClose.show()
                        binding.actionsBinding.root.show()
                        binding.tvSendingTitle.show()
                        // Hides the alert text, the support button, the subtitle, the second text
                        // and the content panel.
                        binding.actionsBinding.tvCyleVanAlert.hide()
                        binding.actionsBinding.btContactSupport.hide()
                        binding.tvSendingSubTitle.hide()
                        binding.actionsBinding.tvTextTwo.hide()
                        binding.contentBinding.root.hide()
                        binding.flIcon.show()
                        // The loading indicator is started only after its container has been made
                        // visible.
                        binding.flIcon.showLoading()
                        // The title, the first action text and the action button label are all set
                        // from string resources.
                        binding.tvSendingTitle.setText(app.core.R.string.sending)
                        binding.actionsBinding.textOne.setText(app.core.R.string.replace_tx_allow_incoming)
                        binding.actionsBinding.button.setText(app.core.R.string.close)
                    }
                    return Unit
                }
            }

            else -> {
                // Any kind outside 0 to 8, negative values included, lands here and returns an
                // ObservableTransform with an AssetsPresenter built from the view model target.
                run {
                    val o: o_2<*> = p1 as o_2<*>
                    val e: AssetsViewModel = q1 as AssetsViewModel
                    val h = AssetsViewModel.AssetsPresenter(e)
                    return ObservableTransform(o, h)
                }
            }
        }
    }
}
