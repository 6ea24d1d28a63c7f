package lambdas

/** Kotlin's one-argument function type under the name this package's importers use (app.wallet8.PropertyLambda). */
typealias Function1<P1, R> = kotlin.Function1<P1, R>
