/*
 * View-model factory whose creation calls all end in a, which hands the class to Bs.e_2.d. Its
 * companion holds a mutable static instance field and a run-length penalty over a cell matrix.
 */
package app.wallet7

import R6.d_2
import R6.j_2
import U0.b_2
import a6.A_2
import a6.e_2
import androidx.lifecycle.P_2
import androidx.lifecycle.T_2
import kotlin.reflect.KClass

open class ViewModelFactory : T_2, e_2
{
    override fun a(modelClass: Class<*>): P_2
    {
        return Bs.e_2.d(modelClass)
    }

    override fun b(modelClass: Class<*>, extras: b_2): P_2
    {
        // The extras are ignored and the call forwards to a.
        return a(modelClass)
    }

    // Looks up j_2 in the container and wraps the result in a d_2.
    override fun c(container: A_2)
        = d_2(container.c(j_2::class.java))

    override fun d(modelClass: KClass<*>, extras: b_2): P_2
    {
        // Converts the KClass to its Java class, so the call reaches a through b.
        return b(modelClass.java, extras)
    }

    companion object
    {
        @JvmField
        var instance: ViewModelFactory? = null

        // Penalty for runs of five or more equal cells along each row or column
        fun computeRunPenalty(matrix: e7.b_2, vertical: Boolean): Int
        {
            // When vertical is true the loops swap: i runs over matrix.c, j runs over matrix.b,
            // and cells are read as a[i][j] instead of a[j][i].
            val lineCount = if (vertical) matrix.c else matrix.b
            val outer = if (vertical) matrix.b else matrix.c

            var sum = 0

            for (i in 0 until lineCount)
            {
                var runLength = 0
                // The start value of -1 makes the first cell open a run of length 1, and the empty
                // run before it adds nothing.
                var lastBit = -1

                for (j in 0 until outer)
                {
                    val bit = (if (vertical) matrix.a[i][j] else matrix.a[j][i]).toInt()

                    if (bit == lastBit)
                    {
                        runLength++
                    }
                    else
                    {
                        if (runLength >= 5)
                        {
                            // A run of n ≥ 5 costs 3 + (n − 5). A run of 5 adds 3 and a run of 7
                            // adds 5.
                            sum += (runLength - 5) + 3
                        }
                        runLength = 1
                        lastBit = bit
                    }
                }
                // A run that reaches the end of a line is never closed by a change of value, so it
                // is scored here.
                if (runLength >= 5)
                {
                    sum += (runLength - 5) + 3
                }
            }
            return sum
        }
    }
}
