package navigation

/** What a presentation model asks of its screen itself (app.di11.StatisticsPresenter closes its screen so). */
sealed class ScreenCommand {
    data object Close : ScreenCommand()
}
