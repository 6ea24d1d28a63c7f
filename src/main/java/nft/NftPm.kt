package nft

/** The presentation model of the NFT list's screen (nft.NftFragment); app.di2.NftMembersInjector hands it over, nothing reads it yet. */
class NftPm
