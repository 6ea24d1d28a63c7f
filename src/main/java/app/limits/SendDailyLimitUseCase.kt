package app.limits

/** GetSendDailyLimit under the name the set-limit model's injector (app.di2.ViewModelBinder) makes it by. */
typealias SendDailyLimitUseCase = app.sendlimit.GetSendDailyLimit
