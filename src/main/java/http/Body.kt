package http

/** Body under the name this package's importers use (retrofit2.http.Body). */
typealias Body = retrofit2.http.Body
