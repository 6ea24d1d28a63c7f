package app.fee2

/** The fee screen's model (app.fee.FeePresenter) under the name this package's steps take it by. */
typealias FeePresenter = app.fee.FeePresenter
