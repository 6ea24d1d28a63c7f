/*
 * Holds one state for the wallet list, seeded with Kotlin's shared empty list through
 * StateHolder.withDefault.
 */
package app.domain.interactors;

import java.util.List;
import kotlin.collections.EmptyList;
import app.state.StateHolder;
import app.wallet10.Wallet;

public final class BalanceState {

    public final StateHolder<List<Wallet>> wallets = StateHolder.withDefault(EmptyList.INSTANCE);
}
