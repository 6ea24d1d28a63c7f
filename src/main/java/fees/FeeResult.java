package fees;

/**
 * The result of a fee load, as app.pairs.ServiceHolder holds it; {@link FeeResultSuccess} is the one that succeeded
 * (ServiceHolder.ServicePair keeps only that kind). No built caller reads a member of it.
 */
public abstract class FeeResult {

    /** A fee load that succeeded. */
    public static final class FeeResultSuccess extends FeeResult {
    }
}
