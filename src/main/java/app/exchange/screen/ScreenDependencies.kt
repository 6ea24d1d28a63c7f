package app.exchange.screen

/** What the exchange screen's component is made from (app.media.ControllerProvider kind 3 hands it to [DaggerScreenComponent]'s factory). */
interface ScreenDependencies
