package app.di2

/** The event tracker of the transfer's recipient resolver (AppComponent.eventTrackerFactory); nothing reads it yet. */
class EventTracker
