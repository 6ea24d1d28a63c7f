package app.wallet.dao;

import java.util.ArrayList;

public interface CombinedDao {
	/**
	 * Streams stored rows; insertAll returns a deferred write.
	 */
	sn.r_2 observeAll();

	rn.i_2 insertAll(ArrayList items);
}
