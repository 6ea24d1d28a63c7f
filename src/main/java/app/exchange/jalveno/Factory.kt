package app.exchange.jalveno

/** Dagger's provider of one binding, under the name the swap details' factories import it by (app.jalveno.fee.JalvenoFeeFactory). */
typealias Factory<T> = dagger.internal.Factory<T>
