// Clash core stand-in: the core module's models.
package com.github.kr328.clash.core.model

data class Proxy(val name: String, val type: Type, val delay: Int) {
    enum class Type(val yaml: String, val group: Boolean = false) {
        Direct("direct"), Reject("reject"), Shadowsocks("ss"), ShadowsocksR("ssr"), Snell("snell"),
        Socks5("socks5"), Http("http"), Vmess("vmess"), Vless("vless"), Trojan("trojan"),
        Hysteria("hysteria"), Hysteria2("hysteria2"), Tuic("tuic"), WireGuard("wireguard"),
        Relay("relay", true), Selector("select", true), Fallback("fallback", true),
        URLTest("url-test", true), LoadBalance("load-balance", true), Unknown("")
    }
}

data class ProxyGroup(val type: Proxy.Type, val proxies: List<Proxy>, val now: String)

/**
 * Only Default exists here; the Clash core also sorts by Title and Delay.
 */
enum class ProxySort { Default }

data class TunnelState(val mode: Mode) {
    enum class Mode { Direct, Global, Rule }
}

data class ConfigurationOverride(var mode: TunnelState.Mode? = null)

data class FetchStatus(val action: Action, val args: List<String>, val progress: Int, val max: Int) {
    enum class Action { FetchConfiguration, Verifying }
}
