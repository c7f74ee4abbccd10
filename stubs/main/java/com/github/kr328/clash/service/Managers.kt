// Clash core stand-in: in-process profile and clash managers (profiles downloaded and parsed with SnakeYAML).
package com.github.kr328.clash.service

import android.content.Context
import com.github.kr328.clash.core.Clash
import com.github.kr328.clash.core.model.ConfigurationOverride
import com.github.kr328.clash.core.model.FetchStatus
import com.github.kr328.clash.core.model.Proxy
import com.github.kr328.clash.core.model.ProxyGroup
import com.github.kr328.clash.core.model.ProxySort
import com.github.kr328.clash.core.model.TunnelState
import com.github.kr328.clash.service.model.Profile
import com.github.kr328.clash.service.remote.IClashManager
import com.github.kr328.clash.service.remote.IFetchObserver
import com.github.kr328.clash.service.remote.IProfileManager
import com.google.gson.Gson
import java.io.File
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Socket
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import org.yaml.snakeyaml.LoaderOptions
import org.yaml.snakeyaml.Yaml
import org.yaml.snakeyaml.constructor.SafeConstructor

internal class Node(val type: Proxy.Type, val server: String? = null, val port: Int = 0, val members: List<String> = emptyList())

internal class Config(val mode: TunnelState.Mode, val nodes: Map<String, Node>)

internal fun parseConfig(text: String): Config {
    val root = Yaml(SafeConstructor(LoaderOptions())).load<Any?>(text) as? Map<*, *>
        ?: throw IOException("Invalid configuration: not a Clash YAML")
    val nodes = linkedMapOf("DIRECT" to Node(Proxy.Type.Direct), "REJECT" to Node(Proxy.Type.Reject))
    /**
     * An unknown or missing type becomes Unknown here, where the Clash core rejects the
     * configuration.
     */
    fun Map<*, *>.type() = Proxy.Type.entries.find { it.yaml == get("type")?.toString() } ?: Proxy.Type.Unknown
    (root["proxies"] as? List<*>).orEmpty().filterIsInstance<Map<*, *>>().forEach {
        nodes[it["name"].toString()] = Node(it.type(), it["server"]?.toString(), it["port"]?.toString()?.toIntOrNull() ?: 0)
    }
    (root["proxy-groups"] as? List<*>).orEmpty().filterIsInstance<Map<*, *>>().forEach {
        nodes[it["name"].toString()] = Node(it.type(), members = (it["proxies"] as? List<*>).orEmpty().map(Any?::toString))
    }
    val mode = TunnelState.Mode.entries.find { it.name.equals(root["mode"]?.toString(), true) }
    return Config(mode ?: TunnelState.Mode.Rule, nodes)
}

class ProfileManager(context: Context, dir: File) : IProfileManager {
    private val root = File(dir, "profiles")
    private val index = File(root, "profiles.json")
    private val gson = Gson()
    private val client = OkHttpClient.Builder().callTimeout(30, TimeUnit.SECONDS).build()
    private val userAgent = "ClashForAndroid/stand-in (${context.packageName})"
    private val profiles by lazy {
        if (index.exists()) gson.fromJson(index.readText(), Array<Profile>::class.java).toMutableList() else mutableListOf()
    }
    private var cached: Pair<UUID, Config>? = null

    private fun file(uuid: UUID) = File(root, "$uuid.yaml")

    @Synchronized
    private fun edit(uuid: UUID, change: (Profile) -> Profile) {
        val i = profiles.indexOfFirst { it.uuid == uuid }
        if (i < 0) throw IllegalArgumentException("Profile $uuid not found")
        profiles[i] = change(profiles[i])
        save()
    }

    private fun save() {
        root.mkdirs()
        index.writeText(gson.toJson(profiles))
        cached = null
    }

    private fun fetch(uuid: UUID, callback: IFetchObserver?) {
        val profile = synchronized(this) { profiles.first { it.uuid == uuid } }
        callback?.updateStatus(FetchStatus(FetchStatus.Action.FetchConfiguration, listOf(profile.name), 0, 2))
        // Every profile is fetched as an HTTP URL whatever its type, while the core also imports
        // File profiles from local content.
        val request = Request.Builder().url(profile.source).header("User-Agent", userAgent).build()
        val text = client.newCall(request).execute().use {
            if (!it.isSuccessful) throw IOException("Fetch ${profile.source}: HTTP ${it.code}")
            it.body!!.string()
        }
        callback?.updateStatus(FetchStatus(FetchStatus.Action.Verifying, listOf(profile.name), 1, 2))
        parseConfig(text)
        synchronized(this) {
            root.mkdirs()
            file(uuid).writeText(text)
            cached = null
        }
    }

    @Synchronized
    override fun create(type: Profile.Type, name: String): UUID =
        UUID.randomUUID().also { profiles += Profile(it, name, type, "", 0, active = false, imported = false); save() }

    override fun patch(uuid: UUID, name: String, source: String, interval: Long) =
        edit(uuid) { it.copy(name = name, source = source, interval = interval) }

    override fun commit(uuid: UUID, callback: IFetchObserver?) {
        fetch(uuid, callback)
        edit(uuid) { it.copy(imported = true) }
    }

    override fun update(uuid: UUID) = fetch(uuid, null)

    @Synchronized
    override fun delete(uuid: UUID) {
        profiles.removeAll { it.uuid == uuid }
        file(uuid).delete()
        save()
    }

    @Synchronized
    override fun queryAll() = profiles.filter { it.imported }

    @Synchronized
    override fun queryActive() = profiles.find { it.imported && it.active }

    @Synchronized
    override fun setActive(profile: Profile) {
        profiles.replaceAll { it.copy(active = it.uuid == profile.uuid) }
        save()
    }

    @Synchronized
    internal fun activeConfig(): Config? {
        val active = queryActive() ?: return null
        cached?.takeIf { it.first == active.uuid }?.let { return it.second }
        val file = file(active.uuid).takeIf { it.exists() } ?: return null
        return parseConfig(file.readText()).also { cached = active.uuid to it }
    }
}

class ClashManager(private val profiles: ProfileManager) : IClashManager {
    private val selected = ConcurrentHashMap<String, String>()
    private val delays = ConcurrentHashMap<String, Int>()
    @Volatile
    private var mode: TunnelState.Mode? = null

    override fun queryTunnelState() = TunnelState(mode ?: profiles.activeConfig()?.mode ?: TunnelState.Mode.Rule)

    override fun queryProxyGroupNames(excludeNotSelectable: Boolean) = profiles.activeConfig()?.nodes.orEmpty()
        .filterValues { it.type.group && (!excludeNotSelectable || it.type == Proxy.Type.Selector) }.keys.toList()

    override fun queryProxyGroup(name: String, proxySort: ProxySort): ProxyGroup {
        val config = profiles.activeConfig()
        val group = config?.nodes?.get(name)?.takeIf { it.type.group } ?: return ProxyGroup(Proxy.Type.Unknown, emptyList(), "")
        val proxies = group.members.map { Proxy(it, config.nodes[it]?.type ?: Proxy.Type.Unknown, delay(config, it)) }
        return ProxyGroup(group.type, proxies, now(config, name))
    }

    override fun patchSelector(group: String, name: String): Boolean {
        val node = profiles.activeConfig()?.nodes?.get(group)
        if (node?.type != Proxy.Type.Selector || name !in node.members) return false
        selected[group] = name
        return true
    }

    override suspend fun healthCheck(group: String) = coroutineScope {
        val config = profiles.activeConfig() ?: return@coroutineScope
        leaves(config, group, mutableSetOf()).forEach { name -> launch(Dispatchers.IO) { delays[name] = ping(config.nodes.getValue(name)) } }
    }

    /**
     * The slot is ignored and only the mode is kept, in memory, unlike the core, which stores
     * overrides per slot.
     */
    override fun queryOverride(slot: Clash.OverrideSlot) = ConfigurationOverride(mode)

    override fun patchOverride(slot: Clash.OverrideSlot, configuration: ConfigurationOverride) {
        mode = configuration.mode
    }

    private fun leaves(config: Config, name: String, seen: MutableSet<String>): List<String> {
        val node = config.nodes[name]?.takeIf { seen.add(name) } ?: return emptyList()
        return if (node.type.group) node.members.flatMap { leaves(config, it, seen) } else listOf(name)
    }

    /**
     * Measures only a direct TCP connect to the node's server with a 1 s timeout, while the Clash
     * core times a URL test through the proxy. Any failure, including a group or DIRECT node
     * without a server, gives -1, and a success gives at least 1 ms.
     */
    private fun ping(node: Node): Int = try {
        val start = System.nanoTime()
        Socket().use { it.connect(InetSocketAddress(node.server, node.port), 1000) }
        ((System.nanoTime() - start) / 1_000_000).toInt().coerceAtLeast(1)
    } catch (e: Exception) {
        -1
    }

    private fun delay(config: Config, name: String, depth: Int = 0): Int {
        val node = config.nodes[name] ?: return -1
        if (!node.type.group) return delays[name] ?: -1
        return if (depth < 8) delay(config, now(config, name, depth + 1), depth + 1) else -1
    }

    private fun now(config: Config, name: String, depth: Int = 0): String {
        val members = config.nodes[name]?.members.orEmpty()
        return when (config.nodes[name]?.type) {
            Proxy.Type.Selector -> selected[name]?.takeIf { it in members }
            Proxy.Type.URLTest -> members.filter { delay(config, it, depth) >= 0 }.minByOrNull { delay(config, it, depth) }
            Proxy.Type.Fallback -> members.firstOrNull { delay(config, it, depth) >= 0 }
            else -> null
        } ?: members.firstOrNull().orEmpty()
    }
}
