package language

/** The presentation model of the language choice's screen (language.LanguageFragment); app.di2.LanguageMembersInjector hands it over, nothing reads it yet. */
class LanguagePm
