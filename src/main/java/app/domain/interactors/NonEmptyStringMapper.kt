/*
 * A non-null string becomes SwapReady and a missing one SwapIdle; an empty string is not null, so
 * it still gives SwapReady.
 */
package app.domain.interactors


import io.reactivex.rxjava3.functions.Function
import common.ConfigState
import common.Optional
object NonEmptyStringMapper : Function<Optional<String>, ConfigState<String>> {
    override fun apply(optional: Optional<String>): ConfigState<String> {
        return if (optional.value != null) {
            ConfigState.SwapReady(optional.value)
        } else {
            ConfigState.SwapIdle
        }
    }
}
