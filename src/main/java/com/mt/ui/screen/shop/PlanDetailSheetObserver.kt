/*
 * Wraps a lambda as a LiveData Observer that passes each value to it, with equality and hashing
 * taken from the wrapped lambda.
 */
package com.mt.ui.screen.shop

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class PlanDetailSheetObserver<T>(
    private val function: (T) -> Unit
) : Observer<T>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: T) { function(value) }

    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            // Any other function-adapting Observer around an equal lambda counts as equal, so two
            // wrappers of one lambda match each other.
            return functionDelegate == other.functionDelegate
        }
        return false
    }

    override fun hashCode(): Int = functionDelegate.hashCode()
}
