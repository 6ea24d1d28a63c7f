package app.input

/** The word-input row (app.input.ListItem) under the name the backup word check (app.backup2) uses. */
typealias InputListItem = ListItem
