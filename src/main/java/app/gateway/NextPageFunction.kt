package app.gateway

/** The order list's following-pages step under the name app.analytics.CallbackAdapter kind 2 loads by. */
typealias NextPageFunction = RecursivePageLoader
