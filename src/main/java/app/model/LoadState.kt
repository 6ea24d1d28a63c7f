package app.model

/** LoadState under the name app.util6.NativeComponentListener imports (app.common.LoadState: loading, loaded, failed, empty). */
typealias LoadState = app.common.LoadState
