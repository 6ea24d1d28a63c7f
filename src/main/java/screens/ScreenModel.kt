package screens

import me.dmdev.rxpm.Command

/** A screen model with a command that opens its next screen (app.wallet5.WalletHelper's last accept kind fires it on a tap). */
interface ScreenModel {
    val screen: Command<Unit>
}
