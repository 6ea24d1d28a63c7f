/*
 * Sends each typed word with its item number to the attached presenter's wordInput stream.
 */
package app.backup2

import app.pm.emit as post

class TextActionLambda(val fragment: BackupConfirmFragment) : (String, Int) -> Unit {
    override fun invoke(text: String, number: Int) {
        val input = text to number
        (fragment.requirePresenter() as BackupBasePresenter).wordInput.post(input)
    }
}
