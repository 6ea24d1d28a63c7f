package errors

/** A load that found nothing; [message] is the text the screen shows for it. */
class EmptyResultException(message: String) : RuntimeException(message)
