/*
 * Gives a token list fragment its adapter, not a pm, from itemAdapterProvider. That wildcard-typed
 * public provider must be set before inject.
 */
package app.di2;

import adapters.ItemAdapter;
import dagger.internal.Factory;
import tokenlist.TokenListFragment;
import tokenlistdi.TokenListInjector;

public final class TokenListMembersInjector implements TokenListInjector {
    public Factory<ItemAdapter<?>> itemAdapterProvider;

    @Override
    public final void inject(TokenListFragment tokenListFragment) {
        tokenListFragment.adapter = itemAdapterProvider.get();
    }

}
