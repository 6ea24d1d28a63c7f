/*
 * A reusable Room statement picked by kind. Kind 0 empties the whole cardano_nft table and takes
 * no arguments. Any other value updates doge_wallets and expects four bound values in the order
 * out_index, in_index, id_credential, address_type.
 */
package app.wallet.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;


public final class CardanoNftQuery extends SharedSQLiteStatement {
  public final int kind;

  public CardanoNftQuery(RoomDatabase database, int kind) {
    super(database);
    this.kind = kind;
  }

  @Override
  public final String createQuery() {
    switch (kind) {
      case 0:
                return "DELETE FROM cardano_nft";
      default:
          return "UPDATE doge_wallets SET out_index = ?, in_index = ? WHERE id_credential = ? AND address_type = ?";
    }

  }
}
