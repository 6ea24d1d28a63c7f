/*
 * Each click inverts the Boolean held in owner.biometricToggle, which must already hold a value.
 */
package app.main.rx

import io.reactivex.rxjava3.functions.Consumer

class BiometricToggleConsumer(private val owner: PinController) : Consumer<Unit> {
    override fun accept(clicked: Unit) {
        val toggle = owner.biometricToggle
        toggle.accept(!(toggle.value as Boolean))
    }
}
