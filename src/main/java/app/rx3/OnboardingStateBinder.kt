/*
 * Renders a SendState.ReadyState on the fragment: it fills the content card from the state, wires
 * the action button to the presenter's confirm action, swaps the loading layout for the content
 * and fades the status text and content in. Every access casts fragment.binding to
 * PendingMessageBinding, so the binding must be that type, and it must be non-null where !! is
 * used. The optional comment and the memo/extra pair each switch their own views on or off.
 */
package app.rx3

import android.animation.AnimatorSet
import relays.BindingHelper
import app.ui.binding.PendingMessageBinding
import app.media.ViewUtils
import app.media.hide
import app.media.show
import tx.Closeables

class OnboardingStateBinder(
    private val fragment: SendConfirmFragment
) : (SendState.ReadyState) -> Unit {
    override fun invoke(state: SendState.ReadyState) {
        val avatarImage = (fragment.binding as PendingMessageBinding).content.avatarImage
        val avatarUrl = state.avatarUrl
        ViewUtils.loadImage(28, avatarImage, null, state.avatarFallback, avatarUrl, false)
        (fragment.binding as PendingMessageBinding).content.titleText.setText(state.title)
        (fragment.binding as PendingMessageBinding).content.subtitleText.setText(state.subtitle)
        (fragment.binding as PendingMessageBinding).content.captionText.setText(state.caption)
        val comment = state.comment
        // With no comment, the comment text and icon are hidden and the loading view spins in
        // their place; with a comment, the spinner is stopped and hidden.
        if (comment != null) {
            (fragment.binding as PendingMessageBinding).content.commentText.setText(comment)
            ((fragment.binding as PendingMessageBinding).content.commentText).show()
            // The icon follows showCommentIcon only when a comment exists; without one, the else
            // branch hides it.
            val showCommentIcon = state.showCommentIcon
            if (showCommentIcon) {
                ((fragment.binding as PendingMessageBinding).content.commentIcon).show()
            } else {
                ((fragment.binding as PendingMessageBinding).content.commentIcon).hide()
            }
            (fragment.binding as PendingMessageBinding).content.loadingView.stopLoading()
            ((fragment.binding as PendingMessageBinding).content.loadingView).hide()
        } else {
            ((fragment.binding as PendingMessageBinding).content.commentText).hide()
            ((fragment.binding as PendingMessageBinding).content.commentIcon).hide()
            ((fragment.binding as PendingMessageBinding).content.loadingView).show()
            (fragment.binding as PendingMessageBinding).content.loadingView.startLoading()
        }
        (fragment.binding as PendingMessageBinding).content.detailsText.setText(state.details)
        (fragment.binding as PendingMessageBinding).content.labelText.setText(state.label)
        // Clicks on the action button feed the presenter's confirm action; requirePresenter must
        // return a BitcoinCashDataGateway or the cast throws ClassCastException.
        val clicks = Closeables.clicks((fragment.binding!! as PendingMessageBinding).content.actionButton)
        val confirmAction = (fragment.requirePresenter() as BitcoinCashDataGateway).confirmAction
        BindingHelper.bindTo(clicks, confirmAction)
        ((fragment.binding as PendingMessageBinding).loadingLayout.root).hide()
        ((fragment.binding as PendingMessageBinding).progressView).hide()
        ((fragment.binding as PendingMessageBinding).headerText).hide()
        ((fragment.binding as PendingMessageBinding).content.root).show()
        (fragment.binding as PendingMessageBinding).headerText.setText(2131952422)
        // A set left running by an earlier call is cancelled before it is replaced, so the earlier
        // fade stops driving the same two views.
        val previousAnimatorSet = fragment.secondAnimatorSet
        previousAnimatorSet?.cancel()
        // Status text and content are animated together; 62 is the default-argument mask.
        val animatorSet = AnimatorSet()
        val statusAnimator = ViewUtils.animateAlpha((fragment.binding!! as PendingMessageBinding).statusText, 1.0f, 0L, 0L, null, 0, null, 62)
        val contentAnimator = ViewUtils.animateAlpha((fragment.binding!! as PendingMessageBinding).content.root, 1.0f, 0L, 0L, null, 0, null, 62)
        val animators = arrayOf(statusAnimator, contentAnimator)
        animatorSet.playTogether(*animators)
        // AnimatorSet.setDuration applies to every child, so both alpha animators run over 250 ms.
        animatorSet.setDuration(250)
        fragment.secondAnimatorSet = animatorSet
        animatorSet.start()
        val binding = fragment.binding!! as PendingMessageBinding
        val statusTitle = fragment.getString(2131952811)
        binding.statusText.setText(statusTitle)
        ((fragment.binding as PendingMessageBinding).hintView).hide()
        val memo = state.memo
        val extra = state.extra
        // Memo and extra are shown only as a pair: if either is null, both are hidden, so a memo
        // with a null extra shows neither.
        if (memo != null && extra != null) {
            (fragment.binding as PendingMessageBinding).content.extraText.setText(extra)
            ((fragment.binding as PendingMessageBinding).content.extraText).show()
            (fragment.binding as PendingMessageBinding).content.memoText.setText(memo)
            ((fragment.binding as PendingMessageBinding).content.memoText).show()
        } else {
            ((fragment.binding as PendingMessageBinding).content.memoText).hide()
            ((fragment.binding as PendingMessageBinding).content.extraText).hide()
        }
    }
}
