package fees

/** The presentation model of the fee choice's screen (fees.FeesFragment); app.di2.FeesMembersInjector hands it over, nothing reads it yet. */
class FeesPm
