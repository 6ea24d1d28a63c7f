package app.di2

/** The screen tracker of the transfer's recipient resolver (AppComponent.screenTrackerFactory); nothing reads it yet. */
class ScreenTracker
