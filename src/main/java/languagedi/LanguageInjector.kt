package languagedi

import language.LanguageFragment

/** Injects the language choice's screen (app.di2.LanguageMembersInjector is the generated one). */
interface LanguageInjector {
    fun inject(languageFragment: LanguageFragment)
}
