package app.scheduler

/** The exchange interactor's request scheduler (app.exchange.interactor.ExchangeInteractor); no line reads a member. */
class RequestScheduler
