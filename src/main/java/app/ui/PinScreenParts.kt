package app.ui

import android.view.View
import androidx.viewbinding.ViewBinding
import io.noone.androidwallet.databinding.ScreenPinBinding

/**
 * The PIN check screen's (app.main.rx.CheckPinFragment) parts that its keyboard animator (LazyViewFactory kind 3) shows:
 * the content it fades in, the keypad's container, and the status line that appears with it, the info text.
 */
val ScreenPinBinding.content: ViewBinding get() = ViewBinding { clNumericKeyboardContainer }

val ScreenPinBinding.status: View get() = infoTextView
