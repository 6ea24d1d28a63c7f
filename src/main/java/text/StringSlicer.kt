package text

/** StringSlicer under the name this package's importers use (app.strings.StringSlicer). */
typealias StringSlicer = app.strings.StringSlicer
