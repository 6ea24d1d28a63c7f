/*
 * A reusable statement selected by kind. Kind 0 empties cardano_tokens and takes no arguments. Any
 * other value sets sorting for one solana_tokens row, with values bound as sorting, id_credential,
 * contract_address.
 */
package app.wallet.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;


public final class TokenQuery extends SharedSQLiteStatement {
	public final int kind;

	public TokenQuery(RoomDatabase roomDatabase, int i) {
		super(roomDatabase);
		this.kind = i;
	}

	@Override
	public final String createQuery() {
		switch (kind) {
			case 0:
				return "DELETE FROM cardano_tokens";
			default:
				return "UPDATE solana_tokens SET sorting = ? WHERE id_credential = ? AND contract_address = ?";
		}
	}
}
