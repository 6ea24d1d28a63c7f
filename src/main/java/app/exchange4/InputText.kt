package app.exchange4

import me.dmdev.rxpm.State
import me.dmdev.rxpm.widget.InputControl

/** The text an input field shows back (RxPM's InputControl.text) under the obfuscated name the send-all step writes it by. */
val InputControl.k: State<String> get() = text
