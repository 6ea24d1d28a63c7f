/*
 * Gives a language fragment its pm from languagePmProvider, a public field that outside code must
 * set before any inject call.
 */
package app.di2;

import dagger.internal.Factory;
import language.LanguageFragment;
import language.LanguagePm;
import languagedi.LanguageInjector;

public final class LanguageMembersInjector implements LanguageInjector {
    public Factory<LanguagePm> languagePmProvider;

    @Override
    public final void inject(LanguageFragment languageFragment) {
        languageFragment.pm = languagePmProvider.get();
    }

}
