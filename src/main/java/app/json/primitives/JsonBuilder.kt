package app.json.primitives

/** JsonBuilder under the name this package's importers use (kotlinx.serialization.json.JsonBuilder). */
typealias JsonBuilder = kotlinx.serialization.json.JsonBuilder
