package sqlutil

/** SqlBatch under the name this package's importers use (app.db.SqlBatch). */
typealias SqlBatch = app.db.SqlBatch
