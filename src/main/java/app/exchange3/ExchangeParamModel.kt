/*
 * Immutable holder of a parameter's title, description, question type and progress.
 */
package app.exchange3

data class ExchangeParamModel(
  val title: String,
  val description: String,
  val questionType: QuestionType,
  val progressStatus: ProgressState
)
