package app.filters.ui

/** One asset filter chip (app.navigation.ActionHandler builds them): its title, query, active flag and badge. */
typealias FilterChip = app.base3.FilterListItem
