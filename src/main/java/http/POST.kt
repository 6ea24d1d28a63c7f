package http

/** POST under the name this package's importers use (retrofit2.http.POST). */
typealias POST = retrofit2.http.POST
