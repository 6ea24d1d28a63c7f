package combine

/** Zips of reactive sources under the name app.flow.ChainFilter uses. */
typealias Zips = rx.RxUtils
