package app.wallet.dao;

import java.util.ArrayList;

public interface TokenInserter {
	/**
	 * Writes the given list; the result wraps the deferred write.
	 */
	rn.i_2 insertAll(ArrayList pointers);
}
