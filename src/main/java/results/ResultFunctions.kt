package results

import io.reactivex.rxjava3.functions.Function

/** Steps that hand on a result held from before ([result]); [kind] names the chain. */
class ResultFunctions(private val result: Any, private val kind: Int) : Function<Any, Any> {
    /** Kind 16 (app.exchange.ExchangeHandler kind 13): once the addresses are saved, the loaded result goes on unchanged. */
    override fun apply(done: Any): Any = result
}
