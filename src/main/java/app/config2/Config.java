/*
 * Abstract base type with no members, extended by configuration types such as BasicConfig.
 */
package app.config2;

public abstract class Config {
}
