package app.instance

/** The provider that app.wiring.DependencyProvider kind 2 asks for the fee source. */
typealias InstanceProvider = javax.inject.Provider<*>
