/*
 * Question kind: a generic one, or a titled network-fee question.
 */
package app.exchange3

sealed class QuestionType {
  object OtherQuestion : QuestionType()
  data class NetworkFee(val title:String) : QuestionType()
}
