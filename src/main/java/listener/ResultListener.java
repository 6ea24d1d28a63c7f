/*
 * Callback contract whose single handle method receives a BitcoinLikeConfigFragment.
 */
package listener;

import app.config.BitcoinLikeConfigFragment;

public interface ResultListener {
	public void handle(BitcoinLikeConfigFragment config);
}
