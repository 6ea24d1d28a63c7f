package app.inject

/** A provider of one instance a call (javax.inject.Provider), under the name app.wallet.AmountPolicy implements. */
typealias InstanceProvider<T> = javax.inject.Provider<T>
