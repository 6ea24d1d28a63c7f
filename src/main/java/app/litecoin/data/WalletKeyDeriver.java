package app.litecoin.data;

import address.AddressType;
import hdwallet.Chain;
import app.ltc.address.Bech32Address;
import app.network.LitecoinParams;
import kotlin.jvm.functions.Function2;

/**
 * Maps an address type and a derived chain to an encoded receive address string.
 */
public final class WalletKeyDeriver implements Function2 {
  @Override public final Object invoke(Object object, Object o2) {
    AddressType addressType = (AddressType) object;
    Chain c = (Chain) o2;
    // Only P2WPKH (native segwit) has a case; every other address type reaches the exception below.
    switch (addressType) {
      case P2WPKH:
        // The address is built with Litecoin network parameters, so the encoding uses that
        // network's prefix.
        Bech32Address addr = Bech32Address.Parser.INSTANCE.fromKey(LitecoinParams.INSTANCE, c.getKey());
        return addr.encode2();
    }
    throw new IllegalArgumentException("Unsupported wallet type");
  }
}
