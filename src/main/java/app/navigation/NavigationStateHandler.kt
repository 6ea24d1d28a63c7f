package app.navigation

import app.base.KeyboardAwareFragment
import app.main.rx.LogoutButtonVisibilityModel
import app.media.hide
import app.media.show
import app.models.CallerType
import io.noone.androidwallet.databinding.ScreenPinBinding
import io.reactivex.rxjava3.functions.Consumer

/**
 * The PIN check's logout button: hidden where the PIN is asked inside the app (changing the PIN, an authorization,
 * a send), shown where it unlocks or opens a backup.
 * Kind 2 is the PIN check screen (app.main.rx.CheckPinFragment), the one kind made.
 */
class NavigationStateHandler(private val target: Any, private val kind: Int) : Consumer<LogoutButtonVisibilityModel> {
    override fun accept(model: LogoutButtonVisibilityModel) {
        val button = ((target as KeyboardAwareFragment<*, *>).binding as ScreenPinBinding).logoutLayout.logoutButton
        when (model.caller) {
            CallerType.CHANGE_PIN, CallerType.AUTHORIZATION, CallerType.AUTHORIZE_SEND -> button.hide()
            else -> button.show()
        }
    }
}
