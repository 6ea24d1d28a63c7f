package collectors;

/**
 * The default collector a view model is given (security.setup.BigIntegerBinder.installDefaults).
 */
public class Collector {
}
