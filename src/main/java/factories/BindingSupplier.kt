package factories

/** A binding of the DI graph that hands out its object on get (dagger.internal.Factory), as app.erc20.send.DependencyProvider names it. */
typealias BindingSupplier = dagger.internal.Factory<Any>
