package app.alerts2

/** The price alert screen's two modes (PriceAlertFragment keeps the ordinal in its arguments). */
enum class ScreenType {
    CREATE,
    EDIT,
}
