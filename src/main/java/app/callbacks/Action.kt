package app.callbacks

/** A piece of work run once its moment comes (app.adapters.UiActionRunnable kind 2 runs it, as a view's fade ends). */
typealias Action = () -> Unit
