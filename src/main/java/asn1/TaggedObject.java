package asn1;

/**
 * A context-tagged ASN.1 value. [explicitness]: 1 declared explicit, 2 declared implicit,
 * 3 parsed explicit, 4 parsed implicit.
 */
public abstract class TaggedObject implements AsnObject {
    public final int explicitness;
    public final ObjectParser baseObject;

    protected TaggedObject(int explicitness, ObjectParser baseObject) {
        this.explicitness = explicitness;
        this.baseObject = baseObject;
    }

    public boolean isExplicit() {
        return explicitness == 1 || explicitness == 3;
    }

    /** The inner value of a parsed-explicit tag, rebuilt as a constructed value. */
    public abstract ConstructedObject generateInnerObject(AsnObject inner);
}
