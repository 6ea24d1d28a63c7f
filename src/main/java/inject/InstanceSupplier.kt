package inject

/** A provider of any instance (javax.inject.Provider), as app.erc20.send.DependencyProvider names it. */
typealias InstanceSupplier = javax.inject.Provider<*>
