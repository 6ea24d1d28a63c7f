package app.di2

/** Makes the sign-in sessions (AppComponent.sessionFactory, held by authdi.AuthPmFactory); nothing reads one yet. */
class SessionFactory
