// Clash core stand-in: the service module's models.
package com.github.kr328.clash.service.model

import java.util.UUID

data class Profile(
    val uuid: UUID,
    val name: String,
    val type: Type,
    val source: String,
    val interval: Long,
    val active: Boolean,
    val imported: Boolean,
) {
    enum class Type { Url }
}

enum class AccessControlMode { AcceptAll, AcceptSelected, DenySelected }
