package app.ui

import io.reactivex.rxjava3.functions.Consumer
import me.dmdev.rxpm.Action

/** An action's consumer in the call form the asset rows' checkbox listener reads it by (CheckedChangeListener). */
fun <T : Any> Action<T>.consumer(): Consumer<T> = consumer
