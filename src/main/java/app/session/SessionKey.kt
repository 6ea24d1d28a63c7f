package app.session

/** The key a session's components are registered under (App.componentManager, [SessionEntry]). */
class SessionKey
