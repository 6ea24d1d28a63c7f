package swap

import io.reactivex.rxjava3.functions.BiFunction

/** Pairs the two parts of the send form's config (app.exchange.ui.SendViewModel: [ConfigHolder.getPrimarySource], [ConfigHolder.getSecondarySource]). */
class ConfigCombiner : BiFunction<Any, Any, Pair<Any, Any>> {
    override fun apply(primary: Any, secondary: Any): Pair<Any, Any> = primary to secondary

    companion object {
        val INSTANCE = ConfigCombiner()
    }
}
