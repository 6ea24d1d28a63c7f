package app.di2

/** The event logger of the transfer and confirm graphs (AppComponent.eventLoggerFactory); nothing reads it yet. */
class EventLogger
