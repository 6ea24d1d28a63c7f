package app.exchange.jalveno

/** A quote with its network fee, as the fixed-rate details presenter names it (its base's JalvenoFullEntity<T>). */
typealias ProviderQuote<T> = JalvenoFullEntity<T>
