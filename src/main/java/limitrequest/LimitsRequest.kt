package limitrequest

/** A request for the daily limit (SetLimitsViewModel.limitsSubject): each one is answered with the limit then in force. */
class LimitsRequest
