package app.filters.model

/** The asset list's filter tab; [Mode] is the chip shown selected (app.navigation.ActionHandler's chip builder). */
class FilterTab {
    enum class Mode { ALL, DETECTED }
}
