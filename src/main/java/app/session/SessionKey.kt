package app.session

/** The key a session's components are registered under ([SessionRegistry]). */
class SessionKey
