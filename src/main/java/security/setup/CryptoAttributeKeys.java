/*
 * Creates six attribute keys, named for EC and DH parameter settings, once when the class is
 * initialized, without keeping references to them.
 */
package security.setup;

public final class CryptoAttributeKeys {
    static {
        new crypto.AttributeKey("threadLocalEcImplicitlyCa");
        new crypto.AttributeKey("ecImplicitlyCa");
        new crypto.AttributeKey("threadLocalDhDefaultParams");
        new crypto.AttributeKey("DhDefaultParams");
        new crypto.AttributeKey("acceptableEcCurves");
        new crypto.AttributeKey("additionalEcParameters");
    }
}
