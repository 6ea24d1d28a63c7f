package asn1;

/** Something that yields the ASN.1 value it holds. */
public interface ObjectParser {
    AsnObject toAsnObject();
}
