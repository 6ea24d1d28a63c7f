/*
 * Writes batches of Cardano NFT transfer records into cardano_nft_transaction through a private
 * Room insertion adapter. The adapter maps each AdaTransaction field to a column by position.
 * insertAll wraps one batch insert in a single database transaction inside a Completable. Nothing
 * is written until something subscribes, and each subscription writes the whole batch again.
 */
package app.wallet.dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import app.cardano.model.AdaTransaction
import converters.BigIntegerConverter
import io.reactivex.rxjava3.core.Completable

/** The Cardano NFT transfers (cardano_nft_transaction): a row with the same hash and asset is replaced. */
class CardanoNftTransactionDao(private val db: RoomDatabase) {
    private val insertion = object : EntityInsertionAdapter<AdaTransaction>(db) {
        override fun createQuery() =
            "INSERT OR REPLACE INTO `cardano_nft_transaction` (`transaction_hash`,`id_credential`,`asset`,`policy_id`,`asset_name`," +
                "`value`,`ada_value`,`coin_name`,`date`,`address_from`,`address_to`,`fee`,`confirmations`,`decimals`,`address_type`,`type`) " +
                "VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

        // Positions follow createQuery's column list, and some columns take differently named
        // fields: id goes to transaction_hash, fiatValue to ada_value, coinShortName to coin_name
        // and era to address_type.
        override fun bind(statement: SupportSQLiteStatement, entity: AdaTransaction) {
            statement.bindString(1, entity.id)
            statement.bindLong(2, entity.credential.toLong())
            statement.bindString(3, entity.asset)
            statement.bindString(4, entity.assetPolicyId)
            statement.bindString(5, entity.assetName)
            // Amounts, fee and confirmations are written as text through BigIntegerConverter.
            statement.bindString(6, BigIntegerConverter.toText(entity.amount))
            statement.bindString(7, BigIntegerConverter.toText(entity.fiatValue))
            statement.bindString(8, entity.coinShortName)
            statement.bindLong(9, entity.date)
            statement.bindString(10, entity.addressFrom)
            statement.bindString(11, entity.addressTo)
            statement.bindString(12, BigIntegerConverter.toText(entity.fee))
            statement.bindString(13, BigIntegerConverter.toText(entity.confirmations))
            statement.bindLong(14, entity.decimals.toLong())
            statement.bindString(15, entity.era)
            statement.bindLong(16, entity.type.toLong())
        }
    }

    fun insertAll(items: List<AdaTransaction>): Completable = Completable.fromAction {
        // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls back, so
        // a batch is stored whole or not at all; the exception then reaches the subscriber through
        // the Completable.
        db.beginTransaction()
        try {
            insertion.insert(items)
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }
}
