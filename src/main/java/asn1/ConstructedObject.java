package asn1;

/** An ASN.1 value in constructed encoding (a sequence of inner values). */
public class ConstructedObject implements AsnObject {
}
