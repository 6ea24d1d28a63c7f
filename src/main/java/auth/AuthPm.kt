package auth

/** The presentation model of the sign-in screen (auth.AuthFragment); authdi.AuthPmFactory makes it, nothing reads it yet. */
class AuthPm
