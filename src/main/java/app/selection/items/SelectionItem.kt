package app.selection.items

/** A row of a selection list: the value picked with it. */
open class SelectionItem(val value: Any?)
