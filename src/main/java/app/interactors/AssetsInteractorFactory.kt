package app.interactors

import javax.inject.Provider

/** The widget graph's assets interactor's factory: the wallet repository [source] and the graph's binding [kind], held as given (the widget's model keeps it). */
class AssetsInteractorFactory<T>(val source: Provider<T>, val kind: Int)
