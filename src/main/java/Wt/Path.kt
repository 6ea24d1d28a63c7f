package Wt

/** Path under the name this package's importers use (retrofit2.http.Path). */
typealias Path = retrofit2.http.Path
