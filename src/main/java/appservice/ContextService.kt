package appservice

/**
 * The client over the application context under the name app.di4.SwitchingProvider (kind 1) builds it by;
 * app.wiring.DependencyProvider's kind 1 builds the same from the same ContextProvider holder.
 */
typealias ContextService = app.client.ContextClient
