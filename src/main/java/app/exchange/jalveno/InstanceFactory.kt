package app.exchange.jalveno

/** A binding fixed when the component is built (app.inject.InstanceFactory), under the name app.jalveno.fee.JalvenoFeeFactory imports it by. */
typealias InstanceFactory<T> = app.inject.InstanceFactory<T>
