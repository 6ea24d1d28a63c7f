package exchange.provider;

import io.reactivex.rxjava3.core.v_2;

/**
 * Supplies an address as a reactive single-value source of String.
 */
public interface AddressProvider {
    v_2<String> getAddress();
}
