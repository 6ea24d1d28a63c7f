package ui

import android.content.Context
import app.base.BasePresenter
import me.dmdev.rxpm.command

/**
 * The currency settings screen's model: once a fiat currency is chosen, the screen shows a message
 * naming it, sent on [messages] (app.handlers.DispatchHandler's fiat branch formats it from
 * [context]'s strings).
 */
class CurrencySettingsPresenter(val context: Context) : BasePresenter() {
    val messages = command<String>()
}
