package app.exchange.screen

/** The exchange screen's component, made by its [Factory] from the screen's [dependencies] (app.media.ControllerProvider kind 3). */
class DaggerScreenComponent private constructor(val dependencies: ScreenDependencies) {

    class Factory {
        fun create(dependencies: ScreenDependencies): DaggerScreenComponent = DaggerScreenComponent(dependencies)
    }

    companion object {
        @JvmStatic
        fun factory(): Factory = Factory()
    }
}
