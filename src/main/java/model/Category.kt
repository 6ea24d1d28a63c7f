package model

/** The kind of a SimpleDialogScreen's model (category.Category), under the name app.actions.InitSupplier kind 0 uses. */
typealias Category = category.Category
