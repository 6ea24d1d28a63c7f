package Wt

/** Query under the name this package's importers use (retrofit2.http.Query). */
typealias Query = retrofit2.http.Query
