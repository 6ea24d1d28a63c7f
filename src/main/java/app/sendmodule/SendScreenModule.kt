package app.sendmodule

/** The send screen's Dagger module; the send-screen factory holds it, and no line reads a member. */
class SendScreenModule
