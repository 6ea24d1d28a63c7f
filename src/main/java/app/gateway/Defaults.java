/*
 * Empty final class with no fields or methods.
 */
package app.gateway;

public final class Defaults {
}
