package app.litecoin.data;

import address.AddressType;
import hdwallet.Chain;
import app.wallet2.AddressKtKt;
import kotlin.jvm.functions.Function3;

/**
 * Takes an address type, a chain and an index and hands the derivation to app.wallet2.deriveAddress.
 */
public final class WalletBalanceFunction implements Function3 {
  @Override public final Object invoke(Object object, Object o2, Object o3) {
    AddressType addressType = (AddressType) object;
    Chain chain = (Chain) o2;
    // The index arrives boxed; a null here fails when it is unboxed for the call below.
    Integer index = (Integer) o3;
    return AddressKtKt.deriveAddress(chain.getKey(), addressType, index);
  }
}
