package app.cylevan

import app.media.hide
import app.media.show

/**
 * A state the sheet shows; [kind] 0: the model's loading flag shows the sheet's loader (CyleVanDialog) while it is set.
 */
internal class ViewCallback(private val target: Any, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val loader = (target as CyleVanDialog).binding.success.loader
                if (value as Boolean) loader.show() else loader.hide()
            }
        }
    }
}
