/*
 * Contract for a table that can be observed as a whole and bulk-inserted.
 */
package app.wallet.dao;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import java.util.ArrayList;

public interface CombinedDao {
	Flowable observeAll();

	Completable insertAll(ArrayList items);
}
