package exchange.provider;

import io.reactivex.rxjava3.core.Single;

/**
 * Supplies an address as a reactive single-value source of String.
 */
public interface AddressProvider {
    Single<String> getAddress();

    /** The address in the call form swap.SwapService uses. */
    default Single<String> address() {
        return getAddress();
    }
}
