package app.support

/** ListRowWithAction under the name this package's importers use (app.support.ListRow.ListRowWithAction). */
typealias ListRowWithAction = app.support.ListRow.ListRowWithAction
