package app.wallet.dao;

import io.reactivex.rxjava3.core.Completable;

import java.util.ArrayList;

/**
 * The Cardano NFTs DAO (cardano_nft); Room implements it as CardanoNftDao.
 */
public interface NftDao {
    Completable deleteAll();

    Completable insertAll(ArrayList items);
}
