package app.useragent

/**
 * What the app's User-Agent is built from (DaoUserAgentFactory: "<appName>/<version> Mobile/<model>/android/<release>").
 */
class UserAgentInfo(val appName: String)
