// Clash core stand-in: the broadcast actions of the core's services.
package com.github.kr328.clash.common.constants

object Intents {
    const val ACTION_SERVICE_RECREATED = "com.github.kr328.clash.intent.action.SERVICE_RECREATED"
    const val ACTION_CLASH_STARTED = "com.github.kr328.clash.intent.action.CLASH_STARTED"
    const val ACTION_CLASH_STOPPED = "com.github.kr328.clash.intent.action.CLASH_STOPPED"
    const val ACTION_CLASH_REQUEST_STOP = "com.github.kr328.clash.intent.action.CLASH_REQUEST_STOP"
}
