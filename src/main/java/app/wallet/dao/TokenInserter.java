/*
 * Contract for bulk-inserting a list of items as a Completable.
 */
package app.wallet.dao;

import io.reactivex.rxjava3.core.Completable;
import java.util.ArrayList;

public interface TokenInserter {
	Completable insertAll(ArrayList pointers);
}
