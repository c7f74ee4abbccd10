/*
 * Holds one proxy's name, source, type, measured delay and whether it is selected.
 */
package com.mt.domain.model

import com.github.kr328.clash.core.model.Proxy

class ProxyModel {
    var sourceName: String = ""
    var type: Proxy.Type = Proxy.Type.Unknown
    var checked: Boolean = false
    var delay: Int = 0
    var name: String = ""
}
