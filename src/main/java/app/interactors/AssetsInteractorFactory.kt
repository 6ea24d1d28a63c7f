package app.interactors

import javax.inject.Provider

/** The widget graph's assets interactor over the wallet repository [source] ([kind] the graph's binding): hands on what [source] gives. */
class AssetsInteractorFactory<T>(private val source: Provider<T>, private val kind: Int) : Provider<T> {
    override fun get(): T = source.get()
}
