package app.exchange.mapping;

/**
 * Has no members.
 */
public final class Placeholder {
}
