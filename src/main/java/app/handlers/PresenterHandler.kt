package app.handlers

/** The main screen's step on each value of a presenter action (app.ui.factory.FragmentCallback kind 5) under the name it builds it by. */
typealias PresenterHandler = app.config.FetchConfigUseCase
