package factories

import app.buy.Holder

/**
 * The application module under the name factories.AppFactory gives it: its default kind reads the App from [holder]
 * (the root's app.buy.Holder of the application) and builds the Drive backup gateway over it. It builds nothing itself.
 */
class EvmDataGateway(@JvmField val holder: Holder)
