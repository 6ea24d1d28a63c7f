/*
 * Base for per-network parameters, and also a small multipurpose holder whose value means
 * different things by kind. Subclasses supply version bytes and extended-key prefixes. The base
 * derives the address header from the pubkey version, and it reads an encoding order, a capped
 * pool or an expected ASN.1 class out of value. readTagged checks a tagged object against that
 * class, and the base decode hooks reject implicit encodings.
 */
package app.network;

import app.mainscreen.ScriptType;

import app.util4.Pair;

import asn1.AsnObject;
import asn1.ConstructedObject;
import asn1.ObjectParser;
import asn1.PrimitiveObject;
import asn1.TaggedObject;

import java.util.ArrayDeque;

import policy.AmountPolicy;

import tx.EncodingOrder;

public abstract class NetworkParams {

    /**
     * The Bitcoin main network (the decode steps build keys and addresses on it). BitcoinParams extends this class, so
     * when BitcoinParams is loaded first its INSTANCE is still unset here: the instance is then made here, and
     * BitcoinParams takes it over.
     */
    public static final NetworkParams BITCOIN = BitcoinParams.INSTANCE != null ? BitcoinParams.INSTANCE : new BitcoinParams(0);

    /** The Bitcoin main network, under the name app.erc20.send.FeeTransactionBuilder reads it by. */
    public static final NetworkParams mainNet = BITCOIN;

    public abstract int getScriptVersion();

    public abstract int getAddressVersion();

    public abstract int getPubKeyVersion();

    /** The header byte of a pay-to-public-key-hash address: the network's P2PKH version (the BCH address texts, app.ltc.address.AddressProvider / TaskProvider kind 0). */
    public int getAddressHeader() {
        return getPubKeyVersion();
    }

    public String getNetworkName() {
        return null;
    }

    public abstract byte[] getXpubPrefix();

    public abstract byte[] getXprvPrefix();

    public abstract byte[] getYpubPrefix();

    /**
     * The constructor sets its type: ArrayDeque for kind 2, ScriptType for kind 3,
     * EncodingOrder.REVERSED for other int kinds, or whatever the two-argument constructor was
     * given. Each accessor casts it, so calling one that doesn't match throws ClassCastException.
     */
    public final Object value;

    public final int kind;

    /**
     * Network subclasses pass kind 0, so they get REVERSED here unless they override this, as
     * BitcoinCashParams does.
     */
    public EncodingOrder getEncodingOrder() {
        return ((EncodingOrder) this.value);
    }

    /**
     * Keeps at most 20 entries; once full, later objects are dropped without notice instead of
     * replacing older ones.
     */
    public void addToPool(AmountPolicy obj) {
        ArrayDeque<AmountPolicy> pool = ((ArrayDeque<AmountPolicy>) this.value);
        if (pool.size() < 20) {
            pool.offer(obj);
        }
    }

    /**
     * Needs value to be a Class; a null argument fails the check and then throws
     * NullPointerException while the message is built.
     */
    public void checkType(AsnObject asnEncodable) {
        if (!((Class) (this.value)).isInstance(asnEncodable))
            throw new IllegalStateException(("unexpected object: " + asnEncodable.getClass().getName()));

    }

    /**
     * With explicit true, the object must be explicitly tagged and its base object is returned.
     * With explicit false, explicitness 1 is rejected, 3 and 4 go through the decode hooks, and
     * any other value returns the base object as is. Every returning path passes checkType at the
     * end.
     */
    public AsnObject readTagged(TaggedObject taggedObject, boolean explicit) {
        ObjectParser baseObject = taggedObject.baseObject;
        AsnObject asnEncodable;
        int tagNo;

            if (explicit) {
                if (taggedObject.isExplicit()) {

                    asnEncodable = baseObject.toAsnObject();
                    this.checkType(asnEncodable);

                } else {
                    throw new IllegalStateException("object explicit - implicit expected.");
                }
            } else if (!(1 == (tagNo = taggedObject.explicitness))) {
                asnEncodable = baseObject.toAsnObject();
                if (3 == tagNo) {
                    asnEncodable = this.decodeConstructed(taggedObject.generateInnerObject(asnEncodable));

                } else if (4 == tagNo) {
                    if ((asnEncodable instanceof ConstructedObject)) {
                        asnEncodable = this.decodeConstructed(((ConstructedObject) asnEncodable));

                    } else {
                        asnEncodable = this.decodePrimitive(((PrimitiveObject) asnEncodable));
                    }

                } else {
                    this.checkType(asnEncodable);

                }
            } else {
                throw new IllegalStateException("object explicit - implicit expected.");
            }
        this.checkType(asnEncodable);
        return asnEncodable;
    }

    public AsnObject decodeConstructed(ConstructedObject constructedTag) {
        throw new IllegalStateException("unexpected implicit constructed encoding");
    }

    public AsnObject decodePrimitive(PrimitiveObject primitiveTag) {
        throw new IllegalStateException("unexpected implicit primitive encoding");
    }

    /**
     * Kind 1 compares by reference; other kinds use Object.equals, which is reference equality
     * too.
     */
    @Override
    public boolean equals(Object obj) {
        switch (this.kind) {
            case 1:
                return (this == obj);
            default:
                return super.equals(obj);
        }
    }

    public NetworkParams(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }
    
    public NetworkParams(int kind) {
        this.kind = kind;
        switch (this.kind) {
            case 2:
                // The value is not used.
                char[] cArray = Pair.chars;
                this.value = new ArrayDeque<>(20);
                break;
            case 3:
                this.value = (Object)new ScriptType(1);
                break;
            default:
                this.value = (Object)(EncodingOrder.REVERSED);
        }
    }
}
