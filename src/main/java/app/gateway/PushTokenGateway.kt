package app.gateway

/**
 * The backend's push-token registry for the current wallet: registerPushToken sends the device's
 * token, unregisterPushToken removes it. Its Java declaration is app.api3.ReceiptRepository.
 */
typealias PushTokenGateway = app.api3.ReceiptRepository
