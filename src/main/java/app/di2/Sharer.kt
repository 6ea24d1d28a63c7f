package app.di2

/** The share action of the confirm step (AppComponent.shareFactory); nothing reads it yet. */
class Sharer
