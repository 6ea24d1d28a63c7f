package tokenlistdi

import tokenlist.TokenListFragment

/** Injects the token list screen (app.di2.TokenListMembersInjector is the generated one). */
interface TokenListInjector {
    fun inject(tokenListFragment: TokenListFragment)
}
