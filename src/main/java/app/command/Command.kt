package app.command

/** What a list screen asks its host to do. */
sealed class Command {
    /** Load the list again. */
    class Reload : Command()
}
