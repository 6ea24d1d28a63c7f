package app.di.factories

import javax.inject.Provider

/** The widget graph's settings interactor over the settings [source] ([kind] the graph's binding): hands on what [source] gives. */
class SettingsInteractorFactory<T>(private val source: Provider<T>, private val kind: Int) : Provider<T> {
    override fun get(): T = source.get()
}
