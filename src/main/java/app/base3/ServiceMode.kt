package app.base3

/** The kind of service the app runs against; the add-assets screen's OrderConsumer takes the real one before it opens the launcher. */
class ServiceMode {
    enum class Type { Real }
}
