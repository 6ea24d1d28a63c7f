package base

/** BottomPaddingListener under the name this package's importers use (app.base.BottomPaddingListener). */
typealias BottomPaddingListener = app.base.BottomPaddingListener
