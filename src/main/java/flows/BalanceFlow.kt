package flows

/** A Flowable's first value as a Single, under the name the exchange repositories use (buy.repository.*). */
typealias BalanceFlow<T> = app.balance.source.BalanceFlow<T>
