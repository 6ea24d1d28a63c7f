package securitydomain

/** The biometric check of the security settings; its provider is held by app.di2.SecurityMembersInjector, nothing reads it. */
class BiometricHelper
