/*
 * A reusable Room statement whose SQL is chosen by kind: 0 deletes one cardano_nft row by asset,
 * and any other value deletes a wallets row by wallet_id; each form takes one bound argument.
 */
package app.wallet.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;


public final class CardanoNftDeleteQuery extends SharedSQLiteStatement {
  public final int kind;

  public CardanoNftDeleteQuery(RoomDatabase database, int kind) {
    super(database);
    this.kind = kind;
  }

  @Override
  public final String createQuery() {
    switch (kind) {
      case 0:
                return "DELETE FROM cardano_nft WHERE asset = ?";
      default:
          return "DELETE FROM wallets WHERE wallet_id = ?";
    }
  }
}
