package options

/** An option the user picked (app.exchange.LoginActionHandler's default kind posts it as the selected one); the caller reads no member of it. */
interface Option
