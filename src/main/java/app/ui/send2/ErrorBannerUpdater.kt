/*
 * Renders the model's bottom error through the fragment's shared alphaAnimator: a visible model
 * shows tvBottomError with its title, turns the optional action text into a link and restarts the
 * fade-in, while a hidden one reverses the fade and hides the view when it ends.
 */
package app.ui.send2

import app.utils.domain.SimpleErrorModel
import android.view.View
import app.media.resolveThemeAttr
import app.media.setClickableLinks
import app.media.show

class ErrorBannerUpdater(
    private val receiver: AssetSendFragment
) : Function1<SimpleErrorModel, Unit> {

    override fun invoke(model: SimpleErrorModel): Unit {
        val visible = model.visible
        val animator = receiver.alphaAnimator

        if (visible) {
            receiver.binding.tvBottomError.show()

            val textView = receiver.binding.tvBottomError
            val textContent = model.title
            textView.setText(textContent)

            val link = model.action
            if (link != null) {

                val textColor = android.R.attr.textColorPrimary
                val resolvedColor = receiver.requireContext().resolveThemeAttr(textColor)
                // The link retries what failed (the fees' loading).
                val clickAction = View.OnClickListener { receiver.presentationModel.warningClicks.accept(Unit) }
                val pair = Pair(link, clickAction)
                val pairArray = arrayOf(pair)
                textView.setClickableLinks(pairArray, resolvedColor, true)
            }

            // Removing listeners first keeps cancel() from firing an earlier HideErrorListener's
            // onAnimationEnd, which would hide the view just shown.
            animator.removeAllListeners()
            animator.cancel()
            animator.start()
        } else {

            animator.reverse()
            val listener = HideErrorListener(receiver)
            animator.addListener(listener)
        }
    }
}
