package screenstate

/** ScreenState under the name this package's importers use (app.state.ScreenState). */
typealias ScreenState = app.state.ScreenState
