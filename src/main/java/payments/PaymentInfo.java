package payments;

/**
 * A payment's info, as app.pairs.ServiceHolder pairs it with a fee result; its {@link Data} record is what
 * ServiceHolder.ServicePair keeps. No built caller reads a member of either.
 */
public class PaymentInfo {

    /** The payment's data record. */
    public static final class Data {
    }
}
