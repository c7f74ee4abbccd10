// Clash core stand-in: the core module's entry object (override slots) and its (empty) data-binding mapper.
package com.github.kr328.clash.core

object Clash {
    /**
     * Only Session exists here; the Clash core also has a Persist slot.
     */
    enum class OverrideSlot { Session }
}

class DataBinderMapperImpl : com.github.kr328.clash.common.DataBinderMapperImpl()
