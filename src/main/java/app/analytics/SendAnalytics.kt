package app.analytics

/** The send screen's analytics under the name the first commit's send-screen factory (app.transfer2.SendScreenFactory) gives it. */
typealias SendAnalytics = SendCryptoTracker
