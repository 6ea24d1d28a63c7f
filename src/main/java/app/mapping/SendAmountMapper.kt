package app.mapping

/** The send screen's SendAmountMapper; the send-screen factory (app.transfer2.SendScreenFactory) only makes one, and no line reads a member. */
class SendAmountMapper
