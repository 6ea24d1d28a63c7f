package app.alerts

import android.widget.Toast
import app.asset2.AssetScreen
import io.reactivex.rxjava3.functions.Consumer

/** Shows a model's message on its screen ([target]); [kind] picks the screen. Kind 2: the asset screen, as a short toast. */
class MessageCommandConsumer(private val target: Any, private val kind: Int) : Consumer<String> {

    override fun accept(message: String) {
        when (kind) {
            2 -> Toast.makeText((target as AssetScreen).requireContext(), message, Toast.LENGTH_SHORT).show()
            else -> throw IllegalArgumentException("no message consumer of kind $kind")
        }
    }
}
