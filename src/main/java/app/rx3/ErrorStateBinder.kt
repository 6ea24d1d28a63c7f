/*
 * Renders a SendState.SuccessState on the fragment's PendingMessageBinding. It hides the loading
 * layout and main content, shows the success layout and stops the progress view. It then fills the
 * header, profile title and subtitle, summary value and avatar from the state. The summary label
 * comes from a string resource, not from the state.
 */
package app.rx3

import app.ui.binding.PendingMessageBinding
import app.media.ViewUtils
import app.media.hide
import app.media.show

class ErrorStateBinder(
    private val fragment: SendConfirmFragment
) : (SendState.SuccessState) -> Unit {
    override fun invoke(state: SendState.SuccessState) {
        ((fragment.binding as PendingMessageBinding).loadingLayout.root).hide()
        ((fragment.binding as PendingMessageBinding).content.root).hide()
        ((fragment.binding as PendingMessageBinding).successLayout.root).show()
        (fragment.binding as PendingMessageBinding).progressView.stopLoading()
        (fragment.binding as PendingMessageBinding).headerText.setText(state.header)
        (fragment.binding as PendingMessageBinding).successLayout.profileLayout.titleText.setText(state.title)
        (fragment.binding as PendingMessageBinding).successLayout.profileLayout.subtitleText.setText(state.subtitle)
        (fragment.binding as PendingMessageBinding).successLayout.summaryLayout.labelText.setText(fragment.getString(2131952815))
        (fragment.binding as PendingMessageBinding).successLayout.summaryLayout.valueText.setText(state.summary)
        val avatarImage = (fragment.binding as PendingMessageBinding).successLayout.profileLayout.avatarImage
        val avatarUrl = state.avatarUrl
        // The avatar loader receives the state's fallback alongside the URL.
        ViewUtils.loadImage(28, avatarImage, null, state.avatarFallback, avatarUrl, false)
    }

}
