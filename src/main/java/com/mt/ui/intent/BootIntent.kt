/*
 * Closed set of boot intents; each instance equals only itself.
 */
package com.mt.ui.intent

import com.mt.base.IUiIntent

sealed class BootIntent : IUiIntent {
    class MtConfig : BootIntent()

    class Control : BootIntent()
}
