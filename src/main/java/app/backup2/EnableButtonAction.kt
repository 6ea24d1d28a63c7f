/*
 * Sets a material button's enabled flag from each Boolean it receives.
 */
package app.backup2

import com.google.android.material.button.MaterialButton

class EnableButtonAction(private val receiver: MaterialButton) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        receiver.isEnabled = enabled
    }
}
