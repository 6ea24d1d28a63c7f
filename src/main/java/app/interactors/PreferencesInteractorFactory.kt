package app.interactors

import javax.inject.Provider

/** The widget graph's preferences interactor's factory: the settings [source] and the graph's binding [kind], held as given (the widget's model keeps it). */
class PreferencesInteractorFactory<T>(val source: Provider<T>, val kind: Int)
