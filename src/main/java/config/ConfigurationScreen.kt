package config

/** Where the buy flow was opened from: as a tab (DEFAULT) or as a screen over another (INTERNAL, with a back button). */
enum class ConfigurationScreen {
    DEFAULT,
    INTERNAL,
}
