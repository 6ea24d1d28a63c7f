package app.filter

/* Where a day cell of the filter's calendar stands, which rounds the selected range's strip. */

/** In the selected range: its only day, its first, its last, or one between. */
enum class SequencePosition { SELECTED_ONLY_ONE, START_SEQUENCE, END_SEQUENCE, DEFAULT_SEQUENCE_DAY }

/** The month's first or last day, or another. */
enum class MonthPosition { START_MONTH, END_MONTH, DEFAULT }

/** The week's first or last day, or another. */
enum class WeekPosition { START_WEEK, END_WEEK, DEFAULT }
