/*
 * Wraps each incoming string in a UiEvent.OptionalTitle carrying that text.
 */
package app.asset2

import app.event.UiEvent

object StringToStateMapper:io.reactivex.rxjava3.functions.Function<String,Any>{
    override fun apply(t: String): Any {

        return UiEvent.OptionalTitle(t)
    }
}
