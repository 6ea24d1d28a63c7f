/*
 * Gives an NFT fragment its pm from nftPmProvider. nftCollectionProvider sits beside it, and
 * outside code assigns both.
 */
package app.di2;

import dagger.internal.Factory;
import nft.NftCollection;
import nft.NftFragment;
import nft.NftPm;
import nftdi.NftInjector;

public final class NftMembersInjector implements NftInjector {
    public Factory<NftCollection> nftCollectionProvider;
    public Factory<NftPm> nftPmProvider;

    @Override
    public final void inject(NftFragment nftFragment) {
        nftFragment.pm = nftPmProvider.get();
    }

}
