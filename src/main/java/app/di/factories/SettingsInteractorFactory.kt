package app.di.factories

import javax.inject.Provider

/** The widget graph's settings interactor's factory: the settings [source] and the graph's binding [kind], held as given (the widget's model keeps it). */
class SettingsInteractorFactory<T>(val source: Provider<T>, val kind: Int)
