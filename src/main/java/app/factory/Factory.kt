package app.factory

/** A Dagger factory of any value, under the name app.wallet.screen.ScreenProvider implements. */
typealias Factory = dagger.internal.Factory<Any>
