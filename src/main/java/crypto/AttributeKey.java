package crypto;

/**
 * The name of a crypto provider's configuration attribute (security.setup.CryptoAttributeKeys
 * makes one per key).
 */
public final class AttributeKey {
    public final String name;

    public AttributeKey(String name) {
        this.name = name;
    }
}
