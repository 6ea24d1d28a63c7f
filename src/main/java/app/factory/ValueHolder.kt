package app.factory

/** A fixed value handed in as a provider (app.backup2.ScreenModelProvider passes InstanceFactory.create(...)). */
typealias ValueHolder<T> = dagger.internal.InstanceFactory<T>

/** The held value, as app.wallet.screen.ScreenProvider reads it. */
val <T> ValueHolder<T>.value: T get() = get()
