package security

/** The presentation model of the security settings's screen (security.SecurityFragment); app.di2.SecurityMembersInjector hands it over, nothing reads it yet. */
class SecurityPm
