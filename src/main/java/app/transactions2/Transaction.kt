package app.transactions2

/** A transfer as the history stores it: its status (1 when it went through) and its two parties. */
interface Transaction {
    val status: Int
    val sender: String
    val receiver: String
}
