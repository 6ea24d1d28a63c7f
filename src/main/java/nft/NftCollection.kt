package nft

/** A collection of NFTs, the NFT screen's graph holds its provider (app.di2.NftMembersInjector); nothing reads it. */
class NftCollection
