package operators

/** A Flowable's first value as a Single, under the name the push-profile refreshers use (app.ixretra.ResultRefresher, ResultRetryRefresher). */
typealias BalanceFlow<T> = app.balance.source.BalanceFlow<T>
