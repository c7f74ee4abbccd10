/*
 * A callback that, when run, sets the activity's bound withdrawType to the given method string.
 */
package com.mt.ui.screen.profile

class WithdrawMethodAction(private val activity: WithdrawActivity, private val method: String) :
    Function0<Unit> {

        override fun invoke() = invokeMethod()
        private fun invokeMethod() {
            activity.binding.withdrawType = method
        }

}
