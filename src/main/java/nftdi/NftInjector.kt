package nftdi

import nft.NftFragment

/** Injects the NFT list's screen (app.di2.NftMembersInjector is the generated one). */
interface NftInjector {
    fun inject(nftFragment: NftFragment)
}
