package app.bridge

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.RandomAccessFile
import java.io.UnsupportedEncodingException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLDecoder
import java.nio.ByteBuffer
import org.json.JSONException
import org.json.JSONObject

class PeerClient(state: AppState) {
    val privateKey: ByteArray
    val publicId: String
    val idHash: String

    @Volatile
    var deviceName: String
    @Volatile
    var port: Int
    @Volatile
    var flagStore: (String) -> Any?
    @Volatile
    var stringStore: (String) -> Any?
    @Volatile
    var scheduler: () -> Any?

    val sharedSecrets = HashMap<String, ByteArray>()
    val seenNonces = HashMap<String, Long>()

    init {
        privateKey = PairingCrypto.decodeBase64Url(state.privateKey)?.takeIf { it.size == 32 }
            ?: PairingCrypto.generatePrivateKey()

        // X25519 public key: clamp the scalar, multiply the base point and encode the result
        val publicKey = ByteArray(32)
        val pointY = IntArray(10)
        val pointZ = IntArray(10)
        val scalarBytes = ByteArray(32)
        System.arraycopy(privateKey, 0, scalarBytes, 0, 32)
        scalarBytes[0] = (scalarBytes[0].toInt() and 0xf8).toByte()
        scalarBytes[31] = ((scalarBytes[31].toInt() and 0x7f) or 0x40).toByte()
        val acc = C0.q_2()
        E2.c_2.p()
        val scalar = IntArray(8)
        for (w in 0 until 8) {
            scalar[w] = E2.c_2.b(w * 4, scalarBytes)
        }
        // add the group order when the scalar is even, then shift right by one bit with a 1 shifted in on top
        val oddMask = (-(scalar[0].inv() and 1)).toLong() and 0xffffffffL
        val order = E2.c_2.o
        var carry = 0L
        for (w in 0 until 8) {
            val sum = (scalar[w].toLong() and 0xffffffffL) + (order[w].toLong() and oddMask) + carry
            scalar[w] = sum.toInt()
            carry = sum ushr 32
        }
        var topBit = 1
        for (w in 7 downTo 0) {
            val word = scalar[w]
            scalar[w] = (topBit shl 31) or (word ushr 1)
            topBit = word
        }
        for (w in 0 until 8) {
            scalar[w] = a.a_2.j(a.a_2.j(a.a_2.j(a.a_2.j(scalar[w], 11141290, 7), 52428, 14), 15728880, 4), 65280, 8)
        }
        val precompYpx = IntArray(10)
        val precompYmx = IntArray(10)
        val precompXyd = IntArray(10)
        val tmp = IntArray(10)
        val accX = acc.b as IntArray
        for (w in 0 until 10) {
            accX[w] = 0
        }
        D2.a_2.s(acc.c as IntArray)
        D2.a_2.s(acc.d as IntArray)
        val accU = acc.e as IntArray
        for (w in 0 until 10) {
            accU[w] = 0
        }
        D2.a_2.s(acc.a as IntArray)
        // comb multiplication over 8 blocks, 4 bits per round
        var shift = 28
        var prevSign = 0
        while (true) {
            for (block in 0 until 8) {
                val digit = scalar[block] ushr shift
                val sign = (digit ushr 3) and 1
                val index = (digit xor -sign) and 7
                var off = block * 240
                for (entry in 0 until 8) {
                    val cond = ((entry xor index) - 1) shr 31
                    D2.a_2.c(cond, off, E2.c_2.n, precompYpx)
                    D2.a_2.c(cond, off + 10, E2.c_2.n, precompYmx)
                    D2.a_2.c(cond, off + 20, E2.c_2.n, precompXyd)
                    off += 30
                }
                val flip = prevSign xor sign
                val x = acc.b as IntArray
                val u = acc.e as IntArray
                D2.a_2.d(flip, x)
                D2.a_2.d(flip, u)
                val y = acc.c as IntArray
                D2.a_2.b(y, x, y, x)
                D2.a_2.p(x, precompYpx, x)
                D2.a_2.p(y, precompYmx, y)
                val v = acc.a as IntArray
                D2.a_2.p(u, v, tmp)
                D2.a_2.p(tmp, precompXyd, tmp)
                D2.a_2.b(y, x, v, u)
                val z = acc.d as IntArray
                D2.a_2.b(z, tmp, y, x)
                D2.a_2.p(x, y, z)
                D2.a_2.p(x, u, x)
                D2.a_2.p(y, v, y)
                prevSign = sign
            }
            shift -= 4
            if (shift < 0) {
                break
            }
            E2.c_2.n(acc)
        }
        D2.a_2.d(prevSign, acc.b as IntArray)
        D2.a_2.d(prevSign, acc.e as IntArray)
        // the result must lie on the curve
        val check = IntArray(10)
        val xSquared = IntArray(10)
        val ySquared = IntArray(10)
        val zSquared = IntArray(10)
        D2.a_2.v(acc.b as IntArray, xSquared)
        D2.a_2.v(acc.c as IntArray, ySquared)
        D2.a_2.v(acc.d as IntArray, zSquared)
        D2.a_2.p(xSquared, ySquared, check)
        D2.a_2.w(xSquared, ySquared, xSquared)
        D2.a_2.p(xSquared, zSquared, xSquared)
        D2.a_2.v(zSquared, zSquared)
        D2.a_2.p(check, E2.c_2.h, check)
        D2.a_2.a(check, zSquared, check)
        D2.a_2.a(check, xSquared, check)
        D2.a_2.r(check)
        D2.a_2.r(ySquared)
        D2.a_2.r(zSquared)
        val valid = D2.a_2.n(check) and D2.a_2.n(ySquared).inv()
        if ((D2.a_2.n(zSquared).inv() and valid) == 0) {
            throw IllegalStateException()
        }
        D2.a_2.e(0, 0, acc.c as IntArray, pointY)
        D2.a_2.e(0, 0, acc.d as IntArray, pointZ)
        D2.a_2.b(pointZ, pointY, pointY, pointZ)
        D2.a_2.m(pointZ, pointZ)
        D2.a_2.p(pointY, pointZ, pointY)
        D2.a_2.r(pointY)
        D2.a_2.j(0, 0, publicKey, pointY)
        D2.a_2.j(5, 16, publicKey, pointY)

        publicId = PairingCrypto.encodeBase64Url(publicKey)
        idHash = PairingCrypto.fingerprint(publicId)
        deviceName = state.name
        port = 47900
        flagStore = TransferRecordSaver(1)
        stringStore = TransferRecordSaver(2)
        scheduler = NullProvider.INSTANCE
    }

    // Tries each address in turn and returns the body, the status code and the address that answered.
    fun sendRequestPb(
        target: PeerTarget,
        path: String,
        method: String = "GET",
        headers: Map<String, String> = emptyMap(),
        body: ByteArray? = null,
        timeout: Int = 4
    ): Triple<ByteArray, Int, String> {
        var lastError = IOException(Translations.translate("That device is offline."))
        for (addr in U1.l_2.N0(target.addresses) as List<String>) {
            val host = if (addr.contains(':')) "[$addr]" else addr
            val connection = try {
                URL("http://" + host + ":" + target.port + path).openConnection() as HttpURLConnection
            } catch (e: Exception) {
                continue
            }
            try {
                connection.connectTimeout = 4000
                connection.readTimeout = timeout * 1000
                connection.requestMethod = method
                connection.useCaches = false
                for ((key, value) in headers) {
                    connection.setRequestProperty(key, value)
                }
                if (body != null) {
                    connection.doOutput = true
                    connection.setFixedLengthStreamingMode(body.size)
                    connection.outputStream.use { it.write(body) }
                }
                val code = connection.responseCode
                val stream: InputStream? = if (code in 200..299) connection.inputStream else connection.errorStream
                val data = stream?.use { it.readBytes() } ?: ByteArray(0)
                return Triple(data, code, addr)
            } catch (e: IOException) {
                lastError = e
            } finally {
                connection.disconnect()
            }
        }
        throw lastError
    }

    @Synchronized
    fun removePeer(peerId: String) {
        sharedSecrets.remove(peerId)
    }

    @Synchronized
    fun sharedSecret(peerId: String, peerPub: String): ByteArray =
        sharedSecrets.getOrPut(peerId) { PairingCrypto.deriveSharedKey(publicId, peerPub, privateKey) }

    fun toJson(): JSONObject = JSONObject()
        .put("", idHash)
        .put("name", deviceName)
        .put("platform", "android")
        .put("", publicId)
        .put("port", port)

    // Decrypts a reply and rejects it when its timestamp is too far off or its nonce was seen before.
    @Throws(PairingException::class, Exception::class)
    fun openTimedMessage(sharedSecret: ByteArray, ciphertext: ByteArray, maxSkewMs: Long): JSONObject {
        val obj = JSONObject(String(PairingCrypto.open(sharedSecret, ciphertext, ""), Charsets.UTF_8))
        val t = obj.optDouble("", Double.NaN)
        if (t.isNaN() || Math.abs(System.currentTimeMillis() - t) > maxSkewMs) {
            throw PairingException("stale", 0)
        }
        val nonce = U1.k_2.d0(ciphertext.copyOf(12), TransferRecordSaver(5))
        val now = System.currentTimeMillis()
        synchronized(seenNonces) {
            if (seenNonces.containsKey(nonce)) throw PairingException("replay", 0)
            seenNonces[nonce] = now + 2 * maxSkewMs
            if (seenNonces.size > 5000) {
                seenNonces.values.removeAll { it < now }
            }
        }
        return obj
    }

    @Throws(PairingException::class, Exception::class)
    fun completePairing(target: PeerTarget, json: JSONObject): Peer {
        val proToken = scheduler() as String?
        val n = (stringStore(target.id) as Number).toInt()
        val isProUser = proToken != null

        if (isProUser && n >= 19) {
            throw PairingException(Translations.translate(PairingCrypto.proLimitMessage))
        }
        val sendFull = proToken == null && flagStore(target.id) as Boolean
        if (sendFull) {
            json.put("full", true)
        }
        if (proToken != null) json.put("", proToken)

        val shared = sharedSecret(target.id, target.publicKey)
        val payloadStr = JSONObject()
            .put("from", toJson())
            .put("box", PairingCrypto.encodeBase64Url(sealMessage(shared, json)))
            .toString()
        val (body, code, addr) = sendRequestPb(
            target, path = "/pb/pair", method = "POST",
            headers = mapOf("Content-Type" to "application/json"),
            body = payloadStr.toByteArray(Charsets.UTF_8)
        )
        if (code != 200) {
            removePeer(target.id)
            val reason = PairingCrypto.errorFromBody(code, body, Translations.translate("Pairing failed (HTTP {0}).", code))
            throw PairingException(when (code) {
                403 -> Translations.translate("Wrong code, or that device stopped pairing.")
                402 -> if (sendFull && p2.n_2.Z(reason, "This computer is on the free plan")) {
                    Translations.translate(PairingCrypto.freePlanMessage)
                } else Translations.translate(reason)
                else -> Translations.translate(reason)
            })
        }
        val reply = openTimedMessage(shared, body, 600000L)
        val platform = reply.optString("platform", "?")
        val entitlementToken = reply.optString("").let { if (PairingCrypto.isValidNow(it, target.id)) it else null }
        val peer = Peer(
            id = target.id,
            publicKey = target.publicKey,
            name = reply.optString("name", "Device").take(40),
            platform = platform,
            port = target.port,
            addresses = listOf(addr) + target.addresses.filter { it != addr },
            pairedAt = System.currentTimeMillis(),
            lastAddress = addr,
            entitlementToken = entitlementToken
        )

        val serverSaidFree = flagStore(target.id) as Boolean
        if (!isProUser && entitlementToken == null && serverSaidFree) {
            try { sendMessage(peer, JSONObject().put("type", "unpair")) } catch (e: Exception) {}
            removePeer(target.id)
            throw PairingException(Translations.translate(PairingCrypto.freePlanMessage))
        }
        return peer
    }

    @Throws(PairingException::class, IOException::class, JSONException::class)
    fun pairWithCode(addrs: List<String>, port: Int, rawCode: String): Peer {
        val code = PairingCrypto.parseCode(rawCode)
            ?: throw PairingException(Translations.translate("That code is not valid. It has 12 letters and numbers."))
        val (body, _, addr) = sendRequestPb(PeerTarget("", "", addrs, port), "/pb/info")
        val info = JSONObject(String(body, Charsets.UTF_8))
        val hisId = info.optString("")
        val hisPub = PairingCrypto.decodeBase64Url(hisId)
        val am = U1.k_2.d0(PairingCrypto.sha256(hisPub ?: ByteArray(0)).copyOf(5), TransferRecordSaver(5))
        if (am != code.keyPrefix) throw PairingException(Translations.translate("Wrong code for that device."))
        val hisTarget = PeerTarget(
            PairingCrypto.fingerprint(hisId),
            hisId,
            listOf(addr) + addrs,
            info.optInt("port", port)
        )
        return completePairing(hisTarget, JSONObject().put("code", rawCode))
    }

    @Throws(PairingException::class, UnsupportedEncodingException::class, JSONException::class)
    fun pairFromLink(link: String): Peer {
        val q = link.indexOf('?')
        if (q < 0) throw PairingException(Translations.translate("That is not a Phone Bridge code."))
        val pairs = link.substring(q + 1).split(*charArrayOf())
        val params = pairs.mapNotNull { pair ->
            val parts = pair.split(*charArrayOf(), limit = 2)
            if (parts.size == 2) parts[0] to URLDecoder.decode(parts[1], "UTF-8") else null
        }.toMap()
        val hisId = params[""] ?: ""
        val hisPort = params[""]?.toIntOrNull()
        val hisPub = PairingCrypto.decodeBase64Url(hisId)
        if (hisPub == null || hisPub.size != 32 || hisPort == null) {
            throw PairingException(Translations.translate("That is not a Phone Bridge code."))
        }
        val addrs = (params[""] ?: "").split(',').filter { it.isNotEmpty() }
        return try {
            val target = PeerTarget(
                PairingCrypto.fingerprint(hisId),
                hisId,
                addrs,
                hisPort
            )
            completePairing(target, JSONObject().put("token", params[""] ?: ""))
        } catch (e: IOException) {
            val name = params[""] ?: ""
            throw PairingException(
                Translations.translate(
                    "Could not reach {0}. Both must be on the same Wi-Fi. " +
                        "If either one uses a VPN, turn on \"Allow local network\" (LAN access) in the VPN app.",
                    name.ifEmpty { Translations.translate("that device") }
                )
            )
        }
    }

    @Throws(PairingException::class, Exception::class)
    fun sendMessage(p: Peer, obj: JSONObject): Pair<JSONObject, String> {
        val shared = sharedSecret(p.id, p.publicKey)
        val target = PeerTarget(
            p.id, p.publicKey, (p.lastAddress?.let { listOf(it) } ?: emptyList()) + p.addresses, p.port
        )
        val (body, code, addr) = sendRequestPb(
            target, path = "/pb/msg", method = "POST",
            headers = mapOf("" to this.idHash),
            body = sealMessage(shared, obj)
        )
        if (code != 200) {
            throw HttpStatusException(PairingCrypto.errorFromBody(code, body, "HTTP $code"), code)
        }
        return Pair(openTimedMessage(shared, body, 600000L), addr)
    }

    @Throws(ResumableSendException::class, Exception::class)
    fun sendFile(peer: Peer, file: File, fileName: String, isMedia: Boolean, progress: TransferProgress) {
        val size = file.length()
        val hid = fileFingerprint(file)
        val shared = sharedSecret(peer.id, peer.publicKey)
        var r = 0
        // set once the receiver has answered a status request
        var resumable = false
        while (true) {
            try {
                val (statusOut, _) = sendMessage(peer, JSONObject()
                    .put("type", "file-status").put("", hid).put("", fileName)
                    .put("size", size))
                resumable = true
                var have = statusOut.optLong("have", 0L)
                progress.update(have, size)

                RandomAccessFile(file, "").use { raf ->
                    do {
                        raf.seek(have)
                        val batch = ByteArrayOutputStream()
                        var sent = 0
                        var offset = have
                        // up to 16 encrypted chunks of at most 1 MiB, each prefixed with its length
                        while (sent < 16 && offset < size) {
                            val n = minOf(1048576L, size - offset).toInt()
                            val buf = ByteArray(n)
                            try {
                                raf.readFully(buf)
                            } catch (e: IOException) {
                                throw PairingException(Translations.translate("The file changed while sending."))
                            }
                            val e = PairingCrypto.seal(shared, buf, "$hid:$offset")
                            batch.write(ByteBuffer.allocate(4).putInt(e.size).array())
                            batch.write(e)
                            offset += n
                            sent++
                        }
                        val header = PairingCrypto.encodeBase64Url(sealMessage(shared, JSONObject()
                            .put("", hid).put("", fileName).put("size", size).put("off", have)))
                        val sendTarget = PeerTarget(
                            peer.id,
                            peer.publicKey,
                            (peer.lastAddress?.let { listOf(it) } ?: emptyList()) + peer.addresses,
                            peer.port
                        )
                        val (reply, code, _) = sendRequestPb(sendTarget, "/pb/file", method = "POST",
                            headers = mapOf("" to idHash, "" to header),
                            body = batch.toByteArray(), timeout = 600)
                        if (code != 200) {
                            val message = PairingCrypto.errorFromBody(code, reply, "HTTP $code")
                            throw HttpStatusException(message, code)
                        }
                        val ack = openTimedMessage(shared, reply, 600000L)
                        have = ack.optLong("have", offset)
                        progress.update(have, size)
                        if (ack.optBoolean("done")) {
                            return
                        }
                    } while (have < size)
                }
                throw PairingException("incomplete", 0)
            } catch (e: Exception) {
                if (e is HttpStatusException && e.code == 402) throw e
                if (isMedia && !resumable && e is IOException) {
                    throw ResumableSendException(e.message, e)
                }
                r++
                if (r > 4) throw e
                Thread.sleep(r * 1000L)
            }
        }
    }

    fun fileFingerprint(file: File): String {
        return U1.k_2.d0(
            PairingCrypto.sha256(
                "$idHash|${file.path}|${file.length()}|${file.lastModified() / 1000.0}".toByteArray(
                    Charsets.UTF_8
                )
            ),
            TransferRecordSaver(5)
        ).take(16)
    }

    companion object {
        // Copies the message, stamps it with the current time and encrypts it with the shared key.
        @JvmStatic
        fun sealMessage(sharedSecret: ByteArray, obj: JSONObject): ByteArray {
            val copy = JSONObject(obj.toString())
            val plain = copy.put("", System.currentTimeMillis()).toString()
            return PairingCrypto.seal(sharedSecret, plain.toByteArray(Charsets.UTF_8), "")
        }
    }
}
