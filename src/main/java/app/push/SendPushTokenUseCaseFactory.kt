package app.push

/** The factory of app.push4.SendPushTokenUseCase (app.gateway.ServiceProvider2 kind 1): the first commit's app.push4.ServiceProvider. */
typealias SendPushTokenUseCaseFactory = app.push4.ServiceProvider
