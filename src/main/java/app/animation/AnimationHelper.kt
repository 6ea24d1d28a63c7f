package app.animation

/** Made by the exchange details screen as its list is set up (app.exchangedetails.presentation.ExchangeDetailsFragment); its animator is set beside it. */
class AnimationHelper
