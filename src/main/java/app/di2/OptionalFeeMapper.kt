/*
 * Turns an Optional into a Single: a present value is emitted directly, and an empty one falls
 * back to FeeSource.buildFlow with the stored wallet, fee option and source. Only the
 * three-argument constructor sets all three, so the fallback needs an instance built that way.
 */
package app.di2

import app.fee4.FeeOption
import app.wallet10.Wallet
import common.Optional
import functions.Function
import io.reactivex.rxjava3.core.Single
import swap.FeeSource

class OptionalFeeMapper : Function<Any, Any> {
    val key: Any?
    val view: Any?
    var delegate: Any? = null

    constructor(repository: AmountPolicy, gateway: MainComponent) {
        this.key = repository
        this.view = gateway
    }

    constructor(arg1: Wallet, delegate: FeeOption, processor: FeeSource) {
        this.key = processor
        this.view = arg1
        this.delegate = delegate
    }

    override fun apply(`object`: Any): Any {
        val d = `object` as Optional<*>
        return if (d.isPresent) {
            Single.just(d.value!!)
        } else {
            val processor = key as FeeSource
            FeeSource.buildFlow(view as Wallet, delegate as FeeOption, processor)
        }
    }
}
