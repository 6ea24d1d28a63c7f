package asn1;

/** An ASN.1 value in primitive encoding. */
public class PrimitiveObject implements AsnObject {
}
