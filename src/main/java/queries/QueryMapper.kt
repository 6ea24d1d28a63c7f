package queries

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import zg.MarketPresenter

/** The search text as the search reads it (without surrounding blanks). */
class QueryMapper(private val presenter: MarketPresenter, private val kind: Int) : Function<String, Single<String>> {

    override fun apply(text: String): Single<String> = Single.just(text.trim())
}
