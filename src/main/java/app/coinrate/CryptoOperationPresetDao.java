package app.coinrate;

import db.TransactionData;

/**
 * Access to stored crypto operation presets.
 */
public interface CryptoOperationPresetDao {
    /**
     * Looks up a preset by its type together with a key.
     */
    sn.r_2 getByTypeAndKey(int type, String key);

    rn.i_2 insert(TransactionData preset);
}
