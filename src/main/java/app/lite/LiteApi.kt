package app.lite

/** LiteApi under the name this package's importers use (org.ton.lite.api.LiteApi). */
typealias LiteApi = org.ton.lite.api.LiteApi
