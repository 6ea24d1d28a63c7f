package app.wallet.dao;

import io.reactivex.rxjava3.core.Completable;

import java.util.ArrayList;

/**
 * The Cardano NFTs DAO (cardano_nft); Room implements it as CardanoNftDao.
 */
public interface NftDao {
    Completable deleteAll();

    Completable insertAll(ArrayList items);

    /** Stores [nfts] ({@link #insertAll}), as app.cardano.CardanoSwitchMapper kind 0 hands them in. */
    default Completable insertNfts(java.util.List<app.model.CardanoNft> nfts) {
        return insertAll(new ArrayList<>(nfts));
    }
}
