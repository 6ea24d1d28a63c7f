package brarenix

/** BrareNix under the name this package's importers use (app.doge.api.BrareNix). */
typealias BrareNix = app.doge.api.BrareNix
