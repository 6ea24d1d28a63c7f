package app.balance

import javax.inject.Provider

/** The widget graph's balance interactor's factory: the wallet repository [source] and the graph's binding [kind], held as given (the widget's model keeps it). */
class BalanceInteractorFactory<T>(val source: Provider<T>, val kind: Int)
