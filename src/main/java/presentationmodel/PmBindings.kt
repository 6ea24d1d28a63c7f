package presentationmodel

import me.dmdev.rxpm.State
import me.dmdev.rxpm.bindTo

/** The screen follows [this] state while it is bound (ui.PartfolioFragment): rxpm's bindTo under the name it calls. */
infix fun <T : Any> State<T>.setTo(consumer: (T) -> Unit) = bindTo(consumer)
