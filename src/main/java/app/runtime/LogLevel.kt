package app.runtime

/**
 * The push SDK's log level, as its stored settings ([app.storage3.ValvoNorStoredValues]) hold it;
 * ERROR is the one level they name.
 */
enum class LogLevel {
    ERROR
}
