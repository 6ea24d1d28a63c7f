package app.rx3

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.ui.binding.ActionLabelBinding
import app.ui.binding.PendingMessageBinding
import app.ui.binding.PendingMessageContentBinding
import com.google.android.material.progressindicator.CircularProgressIndicator
import io.noone.ui_components.ui.SendingStateIconView

// The send-confirm sheet's views under the names the first commit's state binders (ErrorStateBinder,
// OnboardingStateBinder) read them by, on the sheet's pending-message binding. The content's texts are
// unnamed in the binding; they are taken in the order the binders fill them.

/** The form: the included content panel. */
internal val PendingMessageBinding.content: PendingMessageContentBinding get() = includeContent

/** The "sending" line, hidden once a state arrives. */
internal val PendingMessageBinding.loadingLayout: ViewGroupOf get() = ViewGroupOf(sendingText)

/** The sent panel: the action buttons with the dialog's title lines and the label pair. */
internal val PendingMessageBinding.successLayout: SuccessLayout get() = SuccessLayout(this)

/** The sending-state icon: loading until the send is done. */
internal val PendingMessageBinding.progressView: SendingStateIconView get() = stateIcon
internal val PendingMessageBinding.headerText: TextView get() = typeText
internal val PendingMessageBinding.hintView: ImageView get() = icon

internal val PendingMessageContentBinding.avatarImage: ImageView get() = contentIcon
internal val PendingMessageContentBinding.titleText: TextView get() = contentText1
internal val PendingMessageContentBinding.subtitleText: TextView get() = contentText2
internal val PendingMessageContentBinding.captionText: TextView get() = contentText3
internal val PendingMessageContentBinding.commentText: TextView get() = contentText10
internal val PendingMessageContentBinding.commentIcon: ImageView get() = contentAnimation
internal val PendingMessageContentBinding.loadingView: CircularProgressIndicator get() = progressIndicator
internal val PendingMessageContentBinding.detailsText: TextView get() = contentText5
internal val PendingMessageContentBinding.labelText: TextView get() = contentText11
internal val PendingMessageContentBinding.actionButton: View get() = btnImport
internal val PendingMessageContentBinding.extraText: TextView get() = symbolCount
internal val PendingMessageContentBinding.memoText: TextView get() = contentText13

internal fun CircularProgressIndicator.startLoading() = show()
internal fun CircularProgressIndicator.stopLoading() = hide()

/** The send is done: the state icon shows success. */
internal fun SendingStateIconView.stopLoading() = showSuccess()

/** One view standing as a layout whose root it is. */
internal class ViewGroupOf(val root: View)

internal class SuccessLayout(binding: PendingMessageBinding) {
    val root: View = binding.layoutActions.root
    val profileLayout = Profile(binding.includeDialogActions.title, binding.includeDialogActions.titleDescription,
        binding.layoutActions.includeActionRow.actionIcon)
    val summaryLayout: ActionLabelBinding = binding.layoutActions.includeActionLabel

    class Profile(val titleText: TextView, val subtitleText: TextView, val avatarImage: ImageView)
}

internal val ActionLabelBinding.labelText: TextView get() = labelFirstText
internal val ActionLabelBinding.valueText: TextView get() = labelSecondText

// The states' values under the names the binders read them by.
internal val SendState.ReadyState.title get() = amount
internal val SendState.ReadyState.caption get() = fiatAmount
/** The fee, null while it loads. */
internal val SendState.ReadyState.comment get() = feeValue
internal val SendState.ReadyState.showCommentIcon get() = hasFee
internal val SendState.ReadyState.details get() = receiverAddress
internal val SendState.ReadyState.label get() = feeTitle
internal val SendState.ReadyState.avatarUrl get() = darkIcon
internal val SendState.ReadyState.avatarFallback get() = lightIcon

internal val SendState.SuccessState.header get() = chain
internal val SendState.SuccessState.title get() = amountCrypto
internal val SendState.SuccessState.subtitle get() = amountFiat
internal val SendState.SuccessState.summary get() = hash
internal val SendState.SuccessState.avatarUrl get() = darkIcon
internal val SendState.SuccessState.avatarFallback get() = lightIcon

/** The sheet's model under the name OnboardingStateBinder casts it to. */
typealias BitcoinCashDataGateway = SendConfirmPm
