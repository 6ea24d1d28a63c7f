package app.cylevan

import databinding.ScreenSendConfirmBottomSheetBinding

// The send confirmation sheet's views (app.rx3.SendConfirmFragment) under the names UiActionFunction
// kind 8 reads them by; app.transaction.preview.TxDetailsSideEffects kind 6 runs the same result
// transition on them under the sheet's own names.

/** The form with its confirm button: its button loses the click, the form fades to 0.4. */
internal val ScreenSendConfirmBottomSheetBinding.actionButton get() = contentBinding

/** The line under the title, faded out. */
internal val ScreenSendConfirmBottomSheetBinding.tvDescription get() = statusText

/** The waiting line, faded out and collapsed. */
internal val ScreenSendConfirmBottomSheetBinding.progressContainer get() = timeText

/** The sender line, faded in and expanded. */
internal val ScreenSendConfirmBottomSheetBinding.resultContainer get() = senderText

/** The state animation, expanded and played. */
internal val ScreenSendConfirmBottomSheetBinding.resultIcon get() = stateIcon
