package app.limits

/** The error handler of the set-limit dialog's store (app.ui.LimitsClickListener kind 3): a failed store is dropped. */
typealias IgnoreError = app.mainscreen.IgnoreErrorConsumer
