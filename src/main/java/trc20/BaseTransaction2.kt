package trc20

/** BaseTransaction2 under the name this package's importers use (transactions.BaseTransaction2). */
typealias BaseTransaction2 = transactions.BaseTransaction2
