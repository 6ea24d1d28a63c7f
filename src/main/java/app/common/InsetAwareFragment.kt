package app.common

/** A screen that keeps its content above the bottom bar, under the name app.adapters.UiActionRunnable kind 1 reads it by. */
typealias InsetAwareFragment = presentation.BottomInsetListener
