package screens

/** ScreenViewModel under the name this package's importers use (screen.ScreenViewModel). */
typealias ScreenViewModel = screen.ScreenViewModel
