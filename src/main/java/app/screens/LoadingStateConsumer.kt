package app.screens

/** LoadingStateConsumer under the name this package's importers use (app.states.LoadingStateConsumer). */
typealias LoadingStateConsumer = app.states.LoadingStateConsumer
