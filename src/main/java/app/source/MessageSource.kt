package app.source

/**
 * Where the exchange screen is opened from: on its own (DEFAULT) or over another screen (INTERNAL, with a back button);
 * the exchange counterpart of config.ConfigurationScreen.
 */
enum class MessageSource {
    DEFAULT,
    INTERNAL,
}
