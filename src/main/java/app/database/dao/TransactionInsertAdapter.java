/*
 * One insertion adapter serves three tables, chosen by the variant passed at construction.
 * createQuery returns an INSERT OR REPLACE for evm_transactions, cardano_tokens or
 * solana_transactions. bind casts each object and the owner to the matching types before filling
 * the placeholders. The owner must be the DAO that matches the variant, because bind reads that
 * DAO's BigInteger converter field; a mismatched pair fails with ClassCastException on the first
 * bind.
 */
package app.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.CardanoToken;
import app.wallet.dao.WalletDaoImpl;
import app.wallet.model.PendingTransaction;

import binding.BigIntegerBinder;

import converters.BigIntegerConverter;

import io.noone.androidwallet.data.database.AppDatabase_Impl;

import java.math.BigInteger;

import solana.SolanaTransactionDao2;
import solana.SolanaTransactionEntity;

public final class TransactionInsertAdapter extends EntityInsertionAdapter {
    // 0: EVM transactions, 1: Cardano tokens, anything else: Solana transactions
    public final int variant;
    /**
     * The owner is held as Object because its type depends on variant: EvmTransactionDao for 0,
     * WalletDaoImpl for 1, SolanaTransactionDao2 otherwise.
     */
    public final Object owner;

    public TransactionInsertAdapter(Object owner, AppDatabase_Impl db, int typeId) {
        super(db);
        this.variant = typeId;
        this.owner = owner;
    }

    @Override
    public String createQuery() {
        // OR REPLACE lets a re-insert overwrite a conflicting row instead of aborting the batch.
        switch (this.variant) {
            case 0:
                return "INSERT OR REPLACE INTO `evm_transactions` (`transaction_hash`,`id_credential`,`value`,`input`,`date`,`address_from`,`address_to`,`fee`,`raw`,`confirmations`,`tx_type`,`nonce`,`wallet_id`,`chain_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 1:
                return "INSERT OR REPLACE INTO `cardano_tokens` (`id_credential`,`asset`,`address_type`,`balance`,`name`,`short_name`,`sorting`,`alias`,`last_sync_time`,`decimals`,`light_icon`,`dark_icon`,`asset_id`,`wallet_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            default:
                return "INSERT OR REPLACE INTO `solana_transactions` (`id_credential`,`transaction_hash`,`value`,`date`,`address_from`,`address_to`,`fee`,`confirmations`,`tx_type`,`nonce`,`wallet_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
        }
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object object) {
        switch (this.variant) {
            case 0:
                // Room calls bind once for each element of the list given to insert, and for this
                // variant every element must be a PendingTransaction.
                PendingTransaction transaction = (PendingTransaction) object;
                // Placeholder numbers are 1-based and follow the column list of the
                // evm_transactions statement.
                statement.bindString(1, transaction.getTransactionHash());
                statement.bindLong(2, transaction.getDecimals());
                EvmTransactionDao dao = (EvmTransactionDao) this.owner;
                // value and fee go through BigIntegerBinder with the owner's converter, while
                // confirmations below is converted to text directly.
                BigIntegerBinder.bind(dao.converter, transaction.getValue(), statement, 3);
                statement.bindString(4, transaction.getInput());
                statement.bindLong(5, transaction.getTimestamp());
                statement.bindString(6, transaction.getAddressFrom());
                statement.bindString(7, transaction.getAddressTo());
                BigInteger fee = transaction.getFee();
                BigIntegerBinder.bind(dao.converter, fee, statement, 8);
                statement.bindString(9, transaction.getRawTx());
                statement.bindString(10, BigIntegerConverter.fromBigInteger(transaction.getConfirmations()));
                statement.bindLong(11, transaction.getStatus());
                statement.bindLong(12, transaction.getNonce());
                statement.bindString(13, transaction.getWalletId());
                statement.bindLong(14, transaction.getCreatedAt());
                break;
            case 1:
                // Cardano tokens come with a WalletDaoImpl owner, whose converter field is named
                // __bigIntegerConverter.
                CardanoToken token = (CardanoToken) object;
                statement.bindLong(1, token.getIndex());
                // These positions follow the fourteen-column list of the cardano_tokens statement.
                statement.bindString(2, token.getAsset());
                statement.bindString(3, token.getAddressType());
                BigIntegerBinder.bind(((WalletDaoImpl) this.owner).__bigIntegerConverter, token.getBalance(), statement, 4);
                statement.bindString(5, token.getName());
                statement.bindString(6, token.getShortName());
                statement.bindLong(7, token.getDecimals());
                statement.bindString(8, token.getAlias());
                statement.bindLong(9, token.getTimestamp());
                statement.bindLong(10, token.getStatus());
                statement.bindString(11, token.getLightIconUrl());
                statement.bindString(12, token.getDarkIconUrl());
                statement.bindString(13, token.getAssetId());
                statement.bindString(14, token.getWalletId());
                break;
            default:
                // Any variant other than 0 or 1 reaches this branch, so the object must be a
                // SolanaTransactionEntity and the owner a SolanaTransactionDao2.
                SolanaTransactionEntity entity = (SolanaTransactionEntity) object;
                // The Solana statement has eleven placeholders, and these positions follow its
                // column list.
                statement.bindLong(1, entity.idCredential);
                statement.bindString(2, entity.transactionHash);
                SolanaTransactionDao2 solanaDao = (SolanaTransactionDao2) this.owner;
                BigIntegerBinder.bind(solanaDao.converter, entity.value, statement, 3);
                statement.bindLong(4, entity.date);
                statement.bindString(5, entity.addressFrom);
                statement.bindString(6, entity.addressTo);
                BigInteger solanaFee = entity.fee;
                BigIntegerBinder.bind(solanaDao.converter, solanaFee, statement, 7);
                // confirmations is stored as text here, the same as in the EVM branch.
                statement.bindString(8, BigIntegerConverter.fromBigInteger(entity.confirmations));
                statement.bindLong(9, entity.txType);
                statement.bindLong(10, entity.nonce);
                statement.bindString(11, entity.walletId);
                break;
        }
    }
}
