package bindings

import android.widget.TextView
import io.reactivex.rxjava3.functions.Consumer

/** Shows each text in [view]. */
class TextViewTextConsumer(private val view: TextView) : Consumer<String> {
    override fun accept(text: String) {
        view.text = text
    }
}
