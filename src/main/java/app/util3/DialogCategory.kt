package app.util3

/** SimpleDialogScreen's kinds, under the name the dialog events carry them by. */
typealias DialogCategory = types.Category
