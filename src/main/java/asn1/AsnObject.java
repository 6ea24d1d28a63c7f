package asn1;

/** A decoded ASN.1 value (the objects NetworkParams.readTagged checks and returns). */
public interface AsnObject {
}
