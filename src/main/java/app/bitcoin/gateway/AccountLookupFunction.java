/*
 * Takes an address type, a Chain and an Integer index, derives Chain.childAt for that index and
 * returns AddressFormatter's result for the type and child.
 */
package app.bitcoin.gateway;

import address.AddressType;
import kotlin.jvm.functions.Function3;
import hdwallet.Chain;

public final class AccountLookupFunction implements Function3 {
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        AddressType addressType = (AddressType) obj;
        return new AddressFormatter().invoke(addressType, Chain.childAt((Chain) obj2, (Integer) obj3));
    }
}
