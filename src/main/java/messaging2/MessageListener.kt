package messaging2

/** Takes the messages a [MessageDispatcher] hands on (nothing calls one yet). */
interface MessageListener
