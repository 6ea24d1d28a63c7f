package app.pm

import me.dmdev.rxpm.Action
import me.dmdev.rxpm.Command
import me.dmdev.rxpm.State

/** Passes [value] in, in the call form the transaction details models use (app.ui.txdetails.BaseTxDetailsPm). */
fun <T : Any> accept(target: Action<T>, value: T) = target.accept(value)

fun <T : Any> accept(target: State<T>, value: T) = target.accept(value)

fun <T : Any> accept(target: Command<T>, value: T) = target.accept(value)
