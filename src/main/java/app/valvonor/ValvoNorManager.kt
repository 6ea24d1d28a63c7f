package app.valvonor

import app.push2.PushService

/**
 * The push SDK's manager under the name the main screen gives it: the app's PushService (App's root
 * pushService). ValueDispatcher hands the main screen's valvoNorManager to ClearSessionTask(PushService).
 */
typealias ValvoNorManager = PushService
