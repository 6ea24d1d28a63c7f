package app.eventmapper

/** The Dagger module that provides app.wallet.session.DappBrowserEventMapper (app.wiring.DependencyProvider's last kind); it holds nothing. */
class EventMapperModule
