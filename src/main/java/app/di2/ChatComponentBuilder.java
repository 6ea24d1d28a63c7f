package app.di2;

/**
 * Builds the support chat's component (app.transfer2.ComponentHolder hands it out beside the send screen's graph).
 * No caller of the first commit asks it for more than the builder itself.
 */
public interface ChatComponentBuilder {
}
