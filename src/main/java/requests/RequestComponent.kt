package requests

import io.reactivex.rxjava3.core.Single

/** A component that loads on request: [requestProvider] makes each load (app.exchange.MultiFunctionAdapter's default kind maps it with the fee state). */
interface RequestComponent {
    val requestProvider: () -> Single<Any>
}
