package app.transactions2

/** AccountInfo under the name this package's importers use (tron.domain.AccountInfo). */
typealias AccountInfo = tron.domain.AccountInfo
