/*
 * Contract for filling a BrareNiaFragment's injected fields; ModelInjectorImpl implements it.
 */
package injection2;

import wallet.BrareNiaFragment;

public interface ModelInjector {
	public void inject(BrareNiaFragment target);
}
