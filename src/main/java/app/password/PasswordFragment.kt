package app.password

import app.base.KeyboardAwareFragment

/**
 * The PIN screen in its password mode (app.main.rx.CheckPinFragment and the other KeyboardAwareFragment screens over
 * screen_pin): app.fee.FeeStateRenderer kind 3 and FeeScreenBinder kind 8 reach its password field through it.
 */
typealias PasswordFragment = KeyboardAwareFragment<*, *>
