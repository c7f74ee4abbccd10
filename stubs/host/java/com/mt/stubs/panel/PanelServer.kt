// Stand-in for the subscription panel server (V2Board-style API, control document, Clash subscription) on 127.0.0.1.
package com.mt.stubs.panel

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.URLDecoder
import java.util.UUID
import kotlin.concurrent.thread

class PanelServer private constructor() {
    class User(
        var id: Int = 0, var email: String = "", var password: String = "", var balance: Int = 0,
        var commission_balance: Int = 0, var commission_rate: Int? = null, var plan_id: Int? = null,
        var expired_days: Int? = null, var expired_at: Long? = null, var u: Long = 0, var d: Long = 0,
        var transfer_enable: Long = 0, var token: String = "", var uuid: String = "", var invite_user_id: Int? = null,
        var remind_expire: Int = 1, var remind_traffic: Int = 1, var is_admin: Int = 0, var created_at: Long = 0
    )

    class Order(
        var id: Int = 0, var user_id: Int = 0, var plan_id: Int = 0, var period: String = "", var trade_no: String = "",
        var total_amount: Int = 0, var status: Int = 0, var created_at: Long = 0
    )

    class Msg(var id: Int = 0, var user_id: Int = 0, var message: String = "", var created_at: Long = 0)
    class Ticket(
        var id: Int = 0, var user_id: Int = 0, var subject: String = "", var level: Int = 0, var status: Int = 0,
        var reply_status: Int = 1, var created_at: Long = 0,
        var messages: MutableList<Msg> = mutableListOf()
    )

    class Code(var id: Int = 0, var user_id: Int = 0, var code: String = "", var status: Int = 0, var created_at: Long = 0)
    class Commission(
        var id: Int = 0, var invite_user_id: Int = 0, var trade_no: String = "",
        var order_amount: Int = 0, var get_amount: Int = 0, var created_at: Long = 0
    )

    class Traffic(var user_id: Int = 0, var u: Long = 0, var d: Long = 0, var record_at: Long = 0)
    class Node(var name: String = "", var type: String = "ss", var port: Int = 0)
    class Seed(
        var rules: JsonObject = JsonObject(), var guest_config: JsonObject = JsonObject(),
        var user_config: JsonObject = JsonObject(), var app_config: JsonObject = JsonObject(),
        var version: JsonObject = JsonObject(), var payment_methods: JsonArray = JsonArray(),
        var plans: MutableList<JsonObject> = mutableListOf(), var coupons: MutableList<JsonObject> = mutableListOf(),
        var notices: JsonArray = JsonArray(), var nodes: MutableList<Node> = mutableListOf(),
        var users: MutableList<User> = mutableListOf(), var orders: MutableList<Order> = mutableListOf(),
        var tickets: MutableList<Ticket> = mutableListOf(), var invite_codes: MutableList<Code> = mutableListOf(),
        var commission_logs: MutableList<Commission> = mutableListOf(), var traffic_logs: MutableList<Traffic> = mutableListOf()
    )

    private class Fail(val code: Int, msg: String, val field: String? = null) : Exception(msg)
    private class Raw(val code: Int, val text: String, val type: String, val headers: Map<String, String> = emptyMap())
    private class Req(val method: String, val path: String, val p: Map<String, String>, val auth: String?) {
        fun int(k: String) = p[k]?.let { if (it == "true") 1 else if (it == "false") 0 else it.toDoubleOrNull()?.toInt() }
        fun str(k: String) = p[k]?.takeIf { it.isNotBlank() }
    }

    private val gson = GsonBuilder().disableHtmlEscaping().create()
    /**
     * All panel data is loaded into memory from a seed resource, and changes last only while this
     * object lives, unlike a panel backed by a database.
     */
    private val s: Seed = gson.fromJson(PanelServer::class.java.getResource("/panel/seed.json")!!.readText(), Seed::class.java)
    private val http = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0)
    private val listeners = s.nodes.map { n ->
        ServerSocket(0, 50, InetAddress.getByName("127.0.0.1")).also { ss ->
            n.port = ss.localPort
            // Each node's port accepts every connection and closes it at once. Nodes are reachable
            // but carry no proxy traffic.
            thread(isDaemon = true) { while (!ss.isClosed) try { ss.accept().close() } catch (_: Exception) {} }
        }
    }
    private val codes = HashMap<String, String>()
    private val sessions = HashMap<String, Int>()

    val port: Int = http.address.port
    val baseUrl = "http://127.0.0.1:$port/"
    val apiRoot = "http://127.0.0.1:$port$API"
    val controlPath = "control"

    // session user for requests without a known auth header: the last sign-in
    @Volatile var sessionEmail: String? = null

    init {
        s.users.forEach { u -> u.expired_days?.let { u.expired_at = now() + it * DAY } }
        http.createContext("/") { ex -> respond(ex) }
        http.start()
    }

    fun stop() {
        http.stop(0)
        listeners.forEach { it.close() }
    }

    @Synchronized fun lastEmailCode(email: String): String? = codes[email]
    @Synchronized fun user(email: String): User? = s.users.firstOrNull { it.email.equals(email, true) }
    @Synchronized fun order(tradeNo: String): Order? = s.orders.firstOrNull { it.trade_no == tradeNo }

    private fun respond(ex: HttpExchange) {
        val raw = try {
            val r = parse(ex)
            when (val out = synchronized(this) { route(r) }) {
                is Raw -> out
                else -> Raw(200, gson.toJson(mapOf("data" to out)), JSON)
            }
        } catch (f: Fail) {
            val body = mutableMapOf<String, Any>("message" to f.message!!)
            f.field?.let { body["errors"] = mapOf(it to listOf(f.message)) }
            Raw(f.code, gson.toJson(body), JSON)
        } catch (e: Exception) {
            Raw(500, gson.toJson(mapOf("message" to e.toString())), JSON)
        }
        val b = raw.text.toByteArray()
        ex.responseHeaders.add("Content-Type", raw.type)
        raw.headers.forEach { (k, v) -> ex.responseHeaders.add(k, v) }
        ex.sendResponseHeaders(raw.code, b.size.toLong())
        ex.responseBody.use { it.write(b) }
    }

    private fun parse(ex: HttpExchange): Req {
        val p = HashMap<String, String>()
        fun form(q: String?) = q?.split('&')?.filter { '=' in it }?.forEach {
            p[URLDecoder.decode(it.substringBefore('='), "UTF-8")] = URLDecoder.decode(it.substringAfter('='), "UTF-8")
        }
        form(ex.requestURI.rawQuery)
        val body = ex.requestBody.readBytes().toString(Charsets.UTF_8).trim()
        if (body.startsWith("{")) JsonParser.parseString(body).asJsonObject.entrySet().forEach { (k, v) ->
            if (v.isJsonPrimitive) p[k] = v.asString
        } else form(body)
        var path = ex.requestURI.path.replace(Regex("/+"), "/").trimEnd('/')
        while (path.startsWith(API)) path = path.removePrefix(API)
        return Req(ex.requestMethod, path, p, ex.requestHeaders.getFirst("Authorization"))
    }

    private fun route(r: Req): Any? {
        if (r.method == "GET" && r.path == "/" + controlPath.trim('/'))
            return Raw(200, gson.toJson(mapOf("api" to listOf(apiRoot), "path" to API, "sub" to emptyList<String>())), JSON)
        return when ("${r.method} ${r.path}") {
            "GET /guest/comm/config" -> s.guest_config
            "GET /moetor/config" -> s.app_config
            "POST /passport/comm/sendEmailVerify" -> {
                val email = email(r)
                // The verification code is only stored in memory and printed to stdout; no email
                // is sent, unlike a live panel's sendEmailVerify.
                val code = (100000..999999).random().toString()
                codes[email] = code
                println("[panel] email code for $email: $code")
                true
            }
            "POST /passport/auth/register" -> register(r)
            "POST /passport/auth/login" -> {
                val u = user(r.str("email") ?: "")
                if (u == null || u.password != r.p["password"]) fail(422, "Incorrect email or password", "password")
                sign(u)
            }
            "POST /passport/auth/forget" -> {
                val email = email(r)
                checkCode(email, r)
                val u = user(email) ?: fail(400, "This email is not registered in the system", "email")
                u.password = password(r, "password")
                codes.remove(email)
                true
            }
            "GET /client/subscribe" -> clash(s.users.firstOrNull { it.token == r.p["token"] } ?: fail(403, "token is error"))
            "GET /client/app/getVersion" -> {
                if (s.users.none { it.token == r.p["token"] }) session(r)
                s.version
            }
            else -> userRoute(r, lazy { session(r) })
        }
    }

    // every served path needs a session (routes read it before any change); an unknown path answers 404
    private fun userRoute(r: Req, session: Lazy<User>): Any? {
        val u by session
        return when ("${r.method} ${r.path}") {
            "GET /user/info" -> mapOf(
                "email" to u.email, "transfer_enable" to u.transfer_enable, "created_at" to u.created_at,
                "remind_expire" to u.remind_expire, "remind_traffic" to u.remind_traffic, "expired_at" to u.expired_at,
                "balance" to u.balance, "commission_balance" to u.commission_balance, "plan_id" to u.plan_id, "uuid" to u.uuid
            )
            "GET /user/comm/config" -> s.user_config
            "GET /user/getSubscribe" -> mapOf(
                "plan_id" to u.plan_id, "token" to u.token, "expired_at" to u.expired_at, "u" to u.u, "d" to u.d,
                "transfer_enable" to u.transfer_enable, "email" to u.email, "uuid" to u.uuid,
                "plan" to u.plan_id?.let { plan(it) }, "subscribe_url" to "$apiRoot/client/subscribe?token=${u.token}"
            )
            "GET /user/getStat" -> listOf(
                s.orders.count { it.user_id == u.id && it.status == 0 }, s.tickets.count { it.user_id == u.id && it.status == 0 },
                s.users.count { it.invite_user_id == u.id }
            )
            "GET /user/stat/getTrafficLog" -> s.traffic_logs.filter { it.user_id == u.id }.sortedByDescending { it.record_at }
            "POST /user/update" -> {
                r.int("remind_expire")?.let { u.remind_expire = it }
                r.int("remind_traffic")?.let { u.remind_traffic = it }
                true
            }
            "POST /user/changePassword" -> {
                if (r.p["old_password"] != u.password) fail(400, "The old password is wrong", "old_password")
                u.password = password(r, "new_password")
                true
            }
            "POST /user/transfer" -> {
                val amount = r.int("transfer_amount")?.takeIf { it > 0 } ?: fail(422, "The transfer amount parameter is wrong", "transfer_amount")
                if (amount > u.commission_balance) fail(400, "Insufficient commission balance", "transfer_amount")
                u.commission_balance -= amount
                u.balance += amount
                true
            }
            "GET /user/plan/fetch" -> r.int("id")?.let { plan(it) ?: fail(400, "Subscription plan does not exist") }
                ?: s.plans.filter { it.int("show") == 1 }.sortedBy { it.int("sort") }
            "POST /user/coupon/check" -> coupon(r.str("code") ?: fail(422, "Coupon cannot be empty"), r.int("plan_id"))
            "POST /user/order/save" -> orderSave(r, u)
            "GET /user/order/fetch" -> s.orders.filter { it.user_id == u.id }.sortedByDescending { it.created_at }.map { out(it) }
            "GET /user/order/detail" -> out(order(r, u))
            "GET /user/order/check" -> order(r, u).status
            "POST /user/order/checkout" -> {
                val o = order(r, u).takeIf { it.status == 0 } ?: fail(400, "Order does not exist or has been paid")
                s.payment_methods.map { it.asJsonObject }.firstOrNull { it.int("id") == r.int("method") }
                    ?: fail(400, "Payment method is not available")
                // Checkout answers with a local pay path for the trade number and no payment
                // gateway. Nothing here marks the order paid; only cancel changes its status.
                Raw(200, gson.toJson(mapOf("type" to 1, "data" to "${baseUrl}pay/${o.trade_no}")), JSON)
            }
            "POST /user/order/cancel" -> {
                val o = order(r, u)
                if (o.status != 0) fail(400, "You can only cancel pending orders")
                o.status = 2
                true
            }
            "GET /user/order/getPaymentMethod" -> s.payment_methods
            "GET /user/ticket/fetch" -> r.int("id")?.let { id ->
                val t = ticket(id, u)
                gson.toJsonTree(t).asJsonObject.apply {
                    remove("messages")
                    add("message", gson.toJsonTree(t.messages.map { m ->
                        gson.toJsonTree(m).asJsonObject.apply { addProperty("ticket_id", t.id); addProperty("is_me", m.user_id == u.id) }
                    }))
                }
            } ?: s.tickets.filter { it.user_id == u.id }.sortedByDescending { it.created_at }
                .map { gson.toJsonTree(it).asJsonObject.apply { remove("messages") } }
            "POST /user/ticket/save" -> {
                val subject = r.str("subject") ?: fail(422, "Ticket subject cannot be empty")
                val message = r.str("message") ?: fail(422, "Message cannot be empty")
                newTicket(u, subject, r.int("level") ?: 0, message)
                true
            }
            "POST /user/ticket/reply" -> {
                val t = ticket(r.int("id") ?: 0, u)
                if (t.status == 1) fail(400, "The ticket is closed and cannot be replied")
                t.messages += Msg(nextId(s.tickets.flatMap { it.messages }.map { it.id }), u.id, r.str("message") ?: fail(422, "Message cannot be empty"), now())
                t.reply_status = 1
                true
            }
            "POST /user/ticket/close" -> {
                ticket(r.int("id") ?: 0, u).status = 1
                true
            }
            "POST /user/ticket/withdraw" -> {
                val uc = s.user_config
                if (uc.int("withdraw_close") == 1) fail(400, "User withdrawal is not supported")
                val method = r.str("withdraw_method")
                if (uc.getAsJsonArray("withdraw_methods")?.any { it.asString == method } != true) fail(400, "Unsupported withdrawal method")
                val account = r.str("withdraw_account") ?: fail(422, "The withdrawal account cannot be empty")
                val limit = s.rules.int("commission_withdraw_limit") ?: 0
                if (u.commission_balance < limit) fail(400, "The current required minimum withdrawal commission is ${limit / 100.0}")
                newTicket(u, "[Commission Withdrawal Request] This ticket is opened by the system", 2,
                    "Withdrawal method: $method\r\nWithdrawal account: $account")
                true
            }
            "GET /user/notice/fetch" -> s.notices
            "GET /user/invite/fetch" -> mapOf(
                "codes" to s.invite_codes.filter { it.user_id == u.id && it.status == 0 },
                "stat" to listOf(
                    s.users.count { it.invite_user_id == u.id },
                    s.commission_logs.filter { it.invite_user_id == u.id }.sumOf { it.get_amount }, 0,
                    u.commission_rate ?: s.rules.int("commission_rate") ?: 0, u.commission_balance
                )
            )
            "GET /user/invite/save" -> {
                if (s.invite_codes.count { it.user_id == u.id && it.status == 0 } >= (s.rules.int("invite_gen_limit") ?: 5))
                    fail(400, "The maximum number of creations has been reached")
                s.invite_codes += Code(nextId(s.invite_codes.map { it.id }), u.id, UUID.randomUUID().toString().take(8).uppercase(), 0, now())
                true
            }
            "GET /user/invite/details" -> s.commission_logs.filter { it.invite_user_id == u.id }
                .sortedByDescending { it.created_at }.take(r.int("page_size") ?: 10)
            else -> fail(404, "Not Found: ${r.method} ${r.path}")
        }.also { session.value }
    }

    private fun register(r: Req): Any {
        val email = email(r)
        val gc = s.guest_config
        val suffixes = gc.get("email_whitelist_suffix")
        if (suffixes is JsonArray && suffixes.none { it.asString.equals(email.substringAfter('@'), true) })
            fail(400, "Email suffix is not in the Whitelist", "email")
        if (gc.int("is_email_verify") == 1) checkCode(email, r)
        val invite = r.str("invite_code")
        if (invite == null && gc.int("is_invite_force") == 1) fail(400, "You must use the invitation code to register")
        val code = invite?.let { c -> s.invite_codes.firstOrNull { it.code == c && it.status == 0 } ?: fail(400, "Invalid invitation code") }
        if (user(email) != null) fail(400, "Email already exists", "email")
        val u = User(
            nextId(s.users.map { it.id }), email, password(r, "password"), invite_user_id = code?.user_id,
            token = UUID.randomUUID().toString().replace("-", ""), uuid = UUID.randomUUID().toString(), created_at = now()
        )
        s.users += u
        codes.remove(email)
        return sign(u)
    }

    private fun orderSave(r: Req, u: User): String {
        val plan = plan(r.int("plan_id") ?: 0) ?: fail(400, "Subscription plan does not exist")
        val period = r.p["period"] ?: ""
        val price = plan.int(period)?.takeIf { period in PERIODS } ?: fail(422, "This payment period cannot be purchased, please choose another period")
        if (period == "reset_price" && (u.plan_id != plan.int("id") || (u.expired_at ?: Long.MAX_VALUE) < now()))
            fail(400, "Subscription has expired or no active subscription, unable to purchase Data Reset Package")
        val coupon = r.str("coupon_code")?.let { coupon(it, plan.int("id")) }
        val discount = coupon?.let { c ->
            val v = c.int("value") ?: 0
            (if (c.int("type") == 1) v else price * v / 100).coerceAtMost(price)
        }
        coupon?.let { c -> c.int("limit_use")?.let { c.addProperty("limit_use", it - 1) } }
        val id = nextId(s.orders.map { it.id })
        val o = Order(
            id, u.id, plan.int("id")!!, period, "%d%05d".format(now(), id), price - (discount ?: 0), created_at = now()
        )
        s.orders += o
        return o.trade_no
    }

    private fun clash(u: User): Raw {
        val names = s.nodes.joinToString(", ") { "\"${it.name}\"" }
        val text = buildString {
            append("mixed-port: 7890\nallow-lan: false\nmode: rule\nlog-level: info\nproxies:\n")
            s.nodes.forEach { n ->
                append("  - {name: \"${n.name}\", type: ${n.type}, server: 127.0.0.1, port: ${n.port}")
                append(if (n.type == "ss") ", cipher: aes-128-gcm, password: \"${u.uuid}\", udp: true}\n" else ", udp: true}\n")
            }
            append("proxy-groups:\n  - {name: Proxy, type: select, proxies: [Auto, $names]}\n")
            append("  - {name: Auto, type: url-test, url: \"http://www.gstatic.com/generate_204\", interval: 300, proxies: [$names]}\n")
            append("rules:\n  - MATCH,Proxy\n")
        }
        val info = "upload=${u.u}; download=${u.d}; total=${u.transfer_enable}; expire=${u.expired_at ?: 0}"
        return Raw(200, text, "text/yaml; charset=utf-8", mapOf("subscription-userinfo" to info))
    }

    private fun coupon(code: String, planId: Int?): JsonObject {
        val c = s.coupons.firstOrNull { it.get("code")?.asString == code } ?: fail(400, "Invalid coupon")
        if ((c.long("started_at") ?: 0) > now() || (c.long("ended_at") ?: Long.MAX_VALUE) < now()) fail(400, "This coupon has expired")
        if (c.int("limit_use")?.let { it <= 0 } == true) fail(400, "This coupon is no longer available")
        val plans = c.get("limit_plan_ids")
        if (plans is JsonArray && plans.none { it.asString == planId.toString() }) fail(400, "The coupon code cannot be used for this subscription")
        return c
    }

    /**
     * Without a known Authorization header, the request falls back to the sessionEmail user. A
     * live panel would answer 403 instead.
     */
    private fun session(r: Req): User =
        (r.auth?.let { sessions[it] }?.let { id -> s.users.firstOrNull { it.id == id } } ?: sessionEmail?.let { user(it) })
            ?: fail(403, "Not logged in or login has expired")

    private fun sign(u: User): Map<String, Any> {
        val auth = "Bearer " + UUID.randomUUID().toString().replace("-", "")
        sessions[auth] = u.id
        sessionEmail = u.email
        return mapOf("token" to u.token, "is_admin" to u.is_admin, "auth_data" to auth)
    }

    private fun email(r: Req) = r.str("email")?.trim()?.takeIf { EMAIL.matches(it) } ?: fail(422, "The email format is incorrect", "email")
    private fun password(r: Req, k: String) = r.p[k]?.takeIf { it.length >= 8 } ?: fail(422, "The password must be at least 8 characters", k)
    private fun checkCode(email: String, r: Req) {
        if (r.str("email_code").let { it == null || it != codes[email] }) fail(400, "Incorrect email verification code", "email")
    }

    private fun plan(id: Int) = s.plans.firstOrNull { it.int("id") == id }
    private fun order(r: Req, u: User) = s.orders.firstOrNull { it.trade_no == r.p["trade_no"] && it.user_id == u.id } ?: fail(400, "Order does not exist")
    private fun ticket(id: Int, u: User) = s.tickets.firstOrNull { it.id == id && it.user_id == u.id } ?: fail(400, "Ticket does not exist")
    private fun out(o: Order) = gson.toJsonTree(o).asJsonObject.apply { add("plan", plan(o.plan_id)) }
    private fun newTicket(u: User, subject: String, level: Int, message: String) {
        val id = nextId(s.tickets.map { it.id })
        s.tickets += Ticket(id, u.id, subject, level, 0, 1, now(),
            mutableListOf(Msg(nextId(s.tickets.flatMap { it.messages }.map { it.id }), u.id, message, now())))
    }

    private fun nextId(ids: List<Int>) = (ids.maxOrNull() ?: 0) + 1
    private fun now() = System.currentTimeMillis() / 1000
    private fun fail(code: Int, msg: String, field: String? = null): Nothing = throw Fail(code, msg, field)
    private fun JsonObject.int(k: String): Int? = get(k)?.takeIf { it.isJsonPrimitive }?.asString?.toDoubleOrNull()?.toInt()
    private fun JsonObject.long(k: String): Long? = get(k)?.takeIf { it.isJsonPrimitive }?.asLong

    companion object {
        private const val API = "/api/v1"
        private const val JSON = "application/json; charset=utf-8"
        private const val DAY = 86400L
        private val EMAIL = Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")
        private val PERIODS = listOf(
            "month_price", "quarter_price", "half_year_price", "year_price", "two_year_price", "three_year_price", "onetime_price", "reset_price"
        )

        // starts the stand-in and points the Core shadow (mt.panel.domain / mt.panel.path) at it
        fun start(): PanelServer = PanelServer().also {
            System.setProperty("mt.panel.domain", it.baseUrl)
            System.setProperty("mt.panel.path", it.controlPath)
        }
    }
}
