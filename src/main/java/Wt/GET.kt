package Wt

/** GET under the name this package's importers use (retrofit2.http.GET). */
typealias GET = retrofit2.http.GET
