package app.di2

/** The NEAR chain's service of the confirm step (AppComponent.nearService); nothing reads it yet. */
class NearService
