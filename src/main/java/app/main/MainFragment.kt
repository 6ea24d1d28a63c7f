package app.main

/** MainFragment under the name this package's importers use (app.mainscreen.MainFragment). */
typealias MainFragment = app.mainscreen.MainFragment
