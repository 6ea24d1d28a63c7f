package app.wallet10

/** The app's colour theme. Stored by its ordinal (DataStoreGateway), so the order stays: SYSTEM is the default (2). */
enum class ThemeMode {
    LIGHT,
    DARK,
    SYSTEM
}
