package app.filters.ui

/** The badge of a filter chip; [Kind.Real] is a badge showing a count (the detected assets' chip). */
class ChipBadge {
    enum class Kind { Real }
}
