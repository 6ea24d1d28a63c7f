package app.session

import app.api3.SignerRepository

/** The session's backend api: AmountPolicy's default kind fetches from it on a Unit. */
class SessionManager(val api: SignerRepository)
