package app.portfolio.section

/** A section header of the portfolio list; [key] finds it (app.core.DispatchFunction kind 5). */
data class SectionItem(val key: String, val title: String)
