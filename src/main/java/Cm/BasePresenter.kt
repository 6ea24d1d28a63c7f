package Cm

/** BasePresenter under the name this package's importers use (app.base.BasePresenter). */
typealias BasePresenter = app.base.BasePresenter
