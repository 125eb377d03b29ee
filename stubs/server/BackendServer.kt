/*
 * Stand-in for the app's own backend, which can't be had: the cloud, business, file and report
 * hosts that CloudManager names, served on one port of 127.0.0.1 by the JDK's HTTP server.
 * It keeps what it is sent in memory and answers from it; the cloud files come from static/
 * (import_bill_rules.js from the app's assets), the notices, price list and reward codes from data/.
 * SMS codes are printed, not sent. WeChat and QQ sign-in are not available. Orders stay unpaid:
 * only a test's own call of markPaid pays one.
 * Run on its own: mvn -o -q compile exec:java -Dexec.mainClass=server.BackendServer -Dexec.args=PORT
 */
package server

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.io.PrintStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Date
import java.util.UUID
import kotlin.random.Random

class BackendServer(root: File = File("stubs/server"), port: Int = 0, private val out: PrintStream = System.out) {
    private val static = File(root, "static")
    private val data = File(root, "data")
    private val assets = File(root, "../../src/main/assets")
    private val gson = Gson()
    private val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    private val payKey = UUID.randomUUID().toString()

    private val users = mutableMapOf<String, User>()        // id -> user
    private val tokens = mutableMapOf<String, String>()     // token -> user id
    private val codes = mutableMapOf<String, String>()      // phone -> SMS code
    private val records = mutableMapOf<String, Record>()    // "userId/type/dataId" -> record
    private val files = mutableMapOf<String, ByteArray>()   // path -> uploaded file
    private val orders = mutableMapOf<String, Order>()      // order id -> order
    private val redeemed = mutableSetOf<String>()
    private val feedback = mutableListOf<Map<String, Any>>()
    private val reports = mutableListOf<Map<String, Any?>>()

    /** The address to give CloudManager's cloud, business, file, file host and report settings. */
    val address: String get() = "http://127.0.0.1:${http.address.port}/"

    fun start(): BackendServer {
        http.createContext("/") { handle(it) }
        http.start()
        out.println("BackendServer at $address")
        return this
    }

    fun stop() = http.stop(0)

    /** Marks an order paid and extends its user's VIP by the days of what was bought. */
    @Synchronized
    fun markPaid(orderId: String) {
        val order = orders.getValue(orderId)
        order.paid = true
        users[order.userId]?.let { extendVip(it, order.days) }
    }

    private class User(val id: String, var phone: String?, val createTime: Long, val appKey: String, val channel: String) {
        var nickName = "用户" + id.take(6)
        var sex = 0
        var birthDay: Long? = null
        var intro: String? = null
        var avatarUrl: String? = null
        var vipExpireTime = 0L
    }

    private class Record(val id: String, val userId: String, val type: String, val dataId: String,
                         val content: String, val createTime: Long, val updateTime: Long)

    private class Order(val orderId: String, val tradeNo: String, val userId: String, val actionId: String,
                        val payWay: String, val days: Int, var paid: Boolean = false)

    private class Res(val status: Int, val data: Any?, val message: String) {
        val time: String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())
        var elapsed = 0L
    }

    private class Call(val ex: HttpExchange) {
        val path: String = ex.requestURI.path
        val body = ex.requestBody.readBytes()
        val json: JsonObject by lazy {
            runCatching { JsonParser.parseString(String(body, Charsets.UTF_8)).asJsonObject }.getOrElse { JsonObject() }
        }
        fun header(name: String): String = ex.requestHeaders.getFirst(name) ?: ""
        fun str(key: String): String = json.get(key)?.takeUnless { it.isJsonNull }?.asString ?: ""
    }

    private fun ok(data: Any? = null, message: String = "成功") = Res(1, data, message)
    private fun fail(message: String) = Res(0, null, message)

    @Synchronized
    private fun handle(ex: HttpExchange) {
        val started = System.currentTimeMillis()
        try {
            val call = Call(ex)
            val res = if (ex.requestMethod == "GET" && call.path.startsWith("/cloud/")) {
                return sendFile(ex, call.path)
            } else if (ex.requestMethod == "GET" && call.path.startsWith("/files/")) {
                return send(ex, 200, files[call.path.removePrefix("/")] ?: return send(ex, 404, null))
            } else {
                api(call) ?: return send(ex, 404, null)
            }
            res.elapsed = System.currentTimeMillis() - started
            send(ex, 200, gson.toJson(res).toByteArray(), "application/json; charset=utf-8")
        } catch (e: Exception) {
            e.printStackTrace(out)
            send(ex, 500, null)
        }
    }

    private fun send(ex: HttpExchange, code: Int, body: ByteArray?, type: String? = null) {
        type?.let { ex.responseHeaders.set("Content-Type", it) }
        ex.sendResponseHeaders(code, body?.size?.toLong() ?: -1)
        body?.let { ex.responseBody.write(it) }
        ex.close()
    }

    /** A cloud file from static/, with {host} standing for this server's address. */
    private fun sendFile(ex: HttpExchange, path: String) {
        var file = File(static, path)
        if (!file.isFile && path.endsWith("/import_bill_rules.js")) file = File(assets, "import_bill/import_bill_rules.js")
        if (!file.isFile) return send(ex, 404, null)
        val host = "http://" + ex.requestHeaders.getFirst("Host") + "/"
        val text = file.readText().replace("{host}/", host)
        val type = when (file.extension) {
            "js" -> "application/javascript"
            "html" -> "text/html"
            else -> "application/json"
        }
        send(ex, 200, text.toByteArray(), "$type; charset=utf-8")
    }

    private fun api(c: Call): Res? {
        when {
            c.path == "/sms/loginCode" -> return sendCode(c.str("phone"))
            c.path == "/user/loginCode" -> return loginCode(c)
            c.path in listOf("/user/loginWechat", "/user/loginQQ", "/user/bindWx", "/user/bindQQ") ->
                return fail("微信、QQ登录暂不可用，请使用手机号登录")
            c.path.startsWith("/notice/list/") -> return ok(readData("notice.json", c.path.substringAfterLast('/')))
            c.path.startsWith("/member/openList") -> return ok(openList(c.header("channel")))
            c.path == "/api/file/upload" -> return upload(c)
            c.path == "/api/v1/report/up" -> return report(c)
        }
        val token = c.header("token")
        val user = tokens[token]?.let { users[it] } ?: return fail("请先登录")
        return when (c.path) {
            "/user/info" -> ok(userInfo(user, token))
            "/sms/bindCode" -> sendCode(c.str("phone"))
            "/user/bindPhone" -> bindPhone(c, user, token)
            "/user/motify" -> {
                user.intro = c.str("intro")
                user.sex = c.json.get("sex")?.asInt ?: 0
                user.birthDay = c.json.get("birthDay")?.asLong
                user.nickName = c.str("nickName")
                user.avatarUrl = c.str("avatarUrl")
                ok(userInfo(user, token))
            }
            "/user/userAuthList" -> ok(emptyList<Any>())
            "/user/closeAccount" -> {
                users.remove(user.id)
                tokens.values.removeAll { it == user.id }
                records.values.removeAll { it.userId == user.id }
                ok(null, "账号已注销")
            }
            "/user/resetUser" -> {
                records.values.removeAll { it.userId == user.id }
                ok(userInfo(user, token))
            }
            "/member/rewardCode" -> rewardCode(c.str("code"), user)
            "/feedback/up" -> {
                feedback += mapOf("userId" to user.id, "type" to c.str("type"), "contact" to c.str("contact"),
                    "content" to c.str("content"), "imgUrls" to c.json.get("imgUrls").toString(),
                    "device" to "${c.header("deviceBrand")} ${c.header("deviceType")} ${c.header("systemVersion")}",
                    "version" to c.header("versionName"), "channel" to c.header("channel"))
                ok(null, "感谢您的反馈")
            }
            "/sync/get" -> ok(records.values.filter {
                it.userId == user.id && it.type == c.str("type") && it.updateTime > (c.json.get("updateTime")?.asLong ?: 0)
            }.sortedBy { it.updateTime })
            "/sync/submit" -> syncSubmit(c, user)
            "/sync/remove" -> {
                records.remove("${user.id}/${c.str("type")}/${c.str("dataId")}")
                ok()
            }
            "/pay/createOrder" -> {
                val item = openList(c.header("channel")).firstOrNull { it.get("id").asString == c.str("actionId") }
                    ?: return fail("商品不存在")
                // The trade number is made here as "T" plus a random id, and no payment provider
                // is asked for one, so only markPaid can settle the order.
                val order = Order(newId(), "T" + newId(), user.id, c.str("actionId"), c.str("payWay"), item.get("days").asInt)
                orders[order.orderId] = order
                ok(mapOf("orderId" to order.orderId, "tradeNo" to order.tradeNo))
            }
            "/pay/queryOrder" -> orders.values.firstOrNull { it.tradeNo == c.str("tradeNo") && it.userId == user.id }
                ?.let { ok(it.paid) } ?: fail("订单不存在")
            "/pay/getWxPaySign" -> orders[c.str("orderId")]?.takeIf { it.userId == user.id }?.let {
                // payKey is a new random UUID on each run, so this sign can't match what WeChat
                // Pay expects, unlike a backend that signs with the merchant's API key.
                ok(md5("appid=${c.str("appid")}&noncestr=${c.str("randomCode")}&orderId=${it.orderId}&timestamp=${c.str("time")}&key=$payKey"))
            } ?: fail("订单不存在")
            else -> null
        }
    }

    private fun newId() = UUID.randomUUID().toString().replace("-", "")

    private fun md5(bytes: ByteArray) = MessageDigest.getInstance("MD5").digest(bytes).joinToString("") { "%02x".format(it) }

    private fun md5(text: String) = md5(text.toByteArray())

    private fun userInfo(user: User, token: String): JsonElement =
        gson.toJsonTree(user).asJsonObject.apply { addProperty("token", token) }

    private fun sendCode(phone: String): Res {
        if (!phone.matches(Regex("1\\d{10}"))) return fail("请输入正确的手机号码")
        val code = "%06d".format(Random.nextInt(1_000_000))
        codes[phone] = code
        out.println("SMS code for $phone: $code")
        return ok(null, "验证码已发送")
    }

    private fun loginCode(c: Call): Res {
        val phone = c.str("phone")
        if (codes[phone] != c.str("code")) return fail("验证码错误")
        codes.remove(phone)
        val user = users.values.firstOrNull { it.phone == phone }
            ?: User(newId(), phone, System.currentTimeMillis(), c.header("appKey"), c.header("channel")).also { users[it.id] = it }
        val token = newId()
        tokens[token] = user.id
        return ok(userInfo(user, token), "登录成功")
    }

    private fun bindPhone(c: Call, user: User, token: String): Res {
        val phone = c.str("phone")
        if (codes[phone] != c.str("code")) return fail("验证码错误")
        if (users.values.any { it.phone == phone && it !== user }) return fail("该手机号已绑定其他账号")
        codes.remove(phone)
        user.phone = phone
        return ok(token)
    }

    private fun rewardCode(code: String, user: User): Res {
        val days = readData("reward_codes.json", "")?.asJsonObject?.get(code)?.asInt
        if (days == null || code in redeemed) return fail("兑换码无效或已使用")
        redeemed += code
        extendVip(user, days)
        return ok(code, "兑换成功，获得会员${days}天")
    }

    private fun extendVip(user: User, days: Int) {
        user.vipExpireTime = maxOf(user.vipExpireTime, System.currentTimeMillis()) + days * 86_400_000L
    }

    /** Last writer by the record's updateTimestamp wins; a record without one (STORE values) always does. */
    private fun syncSubmit(c: Call, user: User): Res {
        val key = "${user.id}/${c.str("type")}/${c.str("dataId")}"
        val content = c.str("content")
        val old = records[key]
        if (old != null && stamp(old.content) > stamp(content)) return ok(null, "云端已有更新的数据")
        val now = System.currentTimeMillis()
        records[key] = Record(old?.id ?: newId(), user.id, c.str("type"), c.str("dataId"), content, old?.createTime ?: now, now)
        return ok()
    }

    private fun stamp(content: String): Long = runCatching {
        JsonParser.parseString(content).asJsonObject.get("updateTimestamp").asLong
    }.getOrDefault(Long.MAX_VALUE)

    private fun upload(c: Call): Res {
        val boundary = c.header("Content-Type").substringAfter("boundary=", "")
        val text = String(c.body, Charsets.ISO_8859_1)
        val start = text.indexOf("\r\n\r\n")
        val end = text.indexOf("\r\n--$boundary", start)
        if (boundary.isEmpty() || start < 0 || end < 0) return fail("没有文件")
        val bytes = c.body.copyOfRange(start + 4, end)
        val md5 = md5(bytes)
        if (!md5.equals(c.header("md5"), true)) return fail("文件校验失败")
        val name = Regex("filename=\"([^\"]*)\"").find(text.substring(0, start))?.groupValues?.get(1) ?: ""
        val path = "files/$md5" + name.substringAfterLast('.', "").let { if (it.isEmpty()) "" else ".$it" }
        files[path] = bytes
        return ok(path)
    }

    /** The sign the app's ReportRepository puts on the body: md5 over its sorted pairs, salted. */
    private fun report(c: Call): Res {
        val pairs = gson.fromJson<Map<String, Any?>>(String(c.body, Charsets.UTF_8), object : TypeToken<Map<String, Any?>>() {}.type)
            .mapValues { (it.value as? Number)?.toLong() ?: it.value }
        val plain = pairs.toSortedMap().entries.joinToString("&") { "${it.key}=${it.value}" }
        if (!md5(SIGN_SALT + plain + SIGN_SALT).equals(c.header("sign"), true)) return fail("签名错误")
        reports += pairs
        return ok()
    }

    /** A data file for this channel (data/CHANNEL/NAME) or else for all (data/NAME). */
    private fun readData(name: String, channel: String): JsonElement? {
        val file = File(data, "$channel/$name").takeIf { channel.isNotEmpty() && it.isFile } ?: File(data, name)
        return if (file.isFile) JsonParser.parseString(file.readText()) else null
    }

    private fun openList(channel: String): List<JsonObject> =
        readData("open_list.json", channel)?.asJsonArray?.map { it.asJsonObject } ?: emptyList()

    companion object {
        private const val SIGN_SALT = "YOUR_SIGN_SALT"

        @JvmStatic
        fun main(args: Array<String>) {
            BackendServer(port = args.firstOrNull()?.toInt() ?: 0).start()
        }
    }
}
