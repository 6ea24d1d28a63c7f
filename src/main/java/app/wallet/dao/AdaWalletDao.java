package app.wallet.dao;

import app.coinrate.BaseDao;
import app.model.AdaWallet;

/**
 * Wallet DAO whose composite operations touch two tables in sequence.
 */
public abstract class AdaWalletDao extends BaseDao {
    public void replaceWallet(AdaWallet adaWallet) {
        // The wallets row is written before the wallet entity. If the entity insert fails, the row
        // has already been written unless a caller's transaction covers both.
        insertRow(adaWallet.accountIndex, adaWallet.walletId, adaWallet.assetId);
        insertWalletEntity(adaWallet);
    }

    public void updateWallet(AdaWallet adaWallet) {
        // The old mapping is removed first, then the entity is updated. The two steps are separate
        // calls.
        removeEntry(adaWallet.walletId, adaWallet.assetId);
        updateWalletEntity(adaWallet);
    }

    public abstract void insertWalletEntity(AdaWallet adaWallet);

    public abstract rn.i_2 observeTokensByIndex(int i, int i2);

    public abstract rn.i_2 observeTokensByWallet(int i, int i2);

    public abstract sn.r_2 observeTokens();

    public abstract sn.r_2 observeWallets();

    public abstract rn.i_2 observeWalletsByBalance(int i, long j);

    public abstract rn.i_2 observeWalletsByCredential(int i, String first, String second);

    public abstract rn.i_2 observeWalletsByIndex(int i, int i2);

    public abstract Object sus_update(jo.i_2 continuation);

    public abstract void updateWalletEntity(AdaWallet adaWallet);
}
