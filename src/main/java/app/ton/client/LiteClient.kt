package app.ton.client

/** LiteClient under the name this package's importers use (org.ton.lite.client.LiteClient). */
typealias LiteClient = org.ton.lite.client.LiteClient
