package app.exchange

import app.state2.SelectedAssetModel
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function

/** Result steps of LoginActionHandler's loads; [kind] selects how [target] joins in. */
class ResultActionHandler(private val target: Any, private val kind: Int) : Function<Any, Any>, BiFunction<Any, Any, Any> {

    /** Kind 2: the asset details loaded, kept with the picked asset they were loaded for. */
    override fun apply(loaded: Any): Any = Pair(target as SelectedAssetModel, loaded)

    /** Kind 6: a credential's value and the store's update, through the credentials' converter ([target]). */
    @Suppress("UNCHECKED_CAST")
    override fun apply(credential: Any, update: Any): Any = (target as BiFunction<Any, Any, Any>).apply(credential, update)
}
