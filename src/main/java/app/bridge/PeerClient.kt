/*
 * Runs the phone side of pairing and messaging with peer devices over plain HTTP. It keeps an
 * X25519 key pair, and from it a cached shared key per peer. Messages are sealed JSON stamped with
 * a time. The client posts them to a peer's "/pb/..." endpoints, trying each known address in
 * turn. Replies are opened and checked against a time window and a set of seen nonces. Pairing by
 * code or by link ends in completePairing. sendFile streams files in sealed, resumable batches
 * built on the same request and reply checks.
 */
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
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import org.bouncycastle.math.ec.rfc7748.X25519
import org.json.JSONException
import org.json.JSONObject

/**
 * One instance holds this device's identity, the per-peer key cache and the nonce record, which
 * every send and receive call shares.
 */
class PeerClient(state: AppState) {
    val privateKey: ByteArray
    /**
     * Base64url text of the 32-byte X25519 public key; it is sent as "pub" in toJson and fed to
     * key derivation.
     */
    @JvmField
    val publicId: String
    /**
     * Short fingerprint of publicId; sent as "id" and as the x-pb-from header so peers can tell
     * who is calling.
     */
    @JvmField
    val idHash: String

    @JvmField @Volatile
    var deviceName: String
    /**
     * Advertised in toJson only; sendRequestPb always uses the target's port, never this one.
     */
    @JvmField @Volatile
    var port: Int
    /**
     * completePairing casts this result to Boolean, stringStore's result to Number and scheduler's
     * result to a nullable String token, so any replacement must return those types.
     */
    @JvmField @Volatile
    var flagStore: (String) -> Any?
    @JvmField @Volatile
    var stringStore: (String) -> Any?
    @JvmField @Volatile
    var scheduler: () -> Any?

    val sharedSecrets = HashMap<String, ByteArray>()
    /**
     * Maps a nonce's hex text to the time it may be dropped; guarded by synchronizing on the map
     * itself, not on the instance.
     */
    val seenNonces = HashMap<String, Long>()

    init {
        // A stored key is reused only if it decodes to exactly 32 bytes; anything else, including
        // a missing value, makes a fresh key, which changes publicId and idHash.
        privateKey = PairingCrypto.decodeBase64Url(state.privateKey)?.takeIf { it.size == 32 }
            ?: PairingCrypto.generatePrivateKey()

        // X25519 public key: the base point multiplied by the clamped private key
        val publicKey = ByteArray(32)
        X25519.scalarMultBase(privateKey, 0, publicKey, 0)

        publicId = PairingCrypto.encodeBase64Url(publicKey)
        idHash = PairingCrypto.fingerprint(publicId)
        deviceName = state.name
        port = 47900
        flagStore = SwitchFunction(1)
        stringStore = SwitchFunction(2)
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
        // Thrown only if no address gives any response; the error from the last address that
        // failed replaces this default.
        var lastError = IOException(Translations.translate("That device is offline."))
        for (addr in target.addrs.distinct() as List<String>) {
            // IPv6 literals need brackets in a URL, so "fe80::1" becomes "[fe80::1]"; an address
            // that still fails to form a URL is skipped silently.
            val host = if (addr.contains(':')) "[$addr]" else addr
            val connection = try {
                URL("http://" + host + ":" + target.port + path).openConnection() as HttpURLConnection
            } catch (e: Exception) {
                continue
            }
            try {
                // The connect timeout is fixed at 4 s per address, while the timeout argument, in
                // seconds, sets only the read timeout; sendFile passes 600 for 10 minutes.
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
                // Non-2xx answers still return normally with their error body, so callers must
                // check the code; only I/O failures move on to the next address.
                val stream: InputStream? = if (code in 200..299) connection.inputStream else connection.errorStream
                val data = stream?.use { it.readBytes() } ?: ByteArray(0)
                return Triple(data, code, addr)
            } catch (e: IOException) {
                lastError = e
            } finally {
                connection.disconnect()
            }
        }
        // If the list of addresses is empty, the loop never runs and the translated offline
        // message is thrown.
        throw lastError
    }

    @Synchronized
    fun removePeer(peerId: String) {
        sharedSecrets.remove(peerId)
    }

    /**
     * The key is derived once per peer id and cached; a later call with a different peerPub for
     * the same id still gets the cached key until removePeer clears it.
     */
    @Synchronized
    fun sharedSecret(peerId: String, peerPub: String): ByteArray =
        sharedSecrets.getOrPut(peerId) { PairingCrypto.deriveSharedKey(publicId, peerPub, privateKey) }

    /**
     * This is the public description of this device; completePairing sends it as "from" beside the
     * sealed box.
     */
    fun toJson(): JSONObject = JSONObject()
        .put("id", idHash)
        .put("name", deviceName)
        .put("platform", "android")
        .put("pub", publicId)
        .put("port", port)

    // Decrypts a reply and rejects it when its timestamp is too far off or its nonce was seen before.
    @Throws(RoomException::class, Exception::class)
    fun openTimedMessage(sharedSecret: ByteArray, ciphertext: ByteArray, maxSkewMs: Long): JSONObject {
        val obj = JSONObject(String(PairingCrypto.open(sharedSecret, ciphertext, ""), Charsets.UTF_8))
        // A missing or non-numeric "ts" gives NaN and is rejected. With maxSkewMs 600000, a reply
        // stamped more than 10 minutes before or after local time fails as "stale".
        val t = obj.optDouble("ts", Double.NaN)
        if (t.isNaN() || Math.abs(System.currentTimeMillis() - t) > maxSkewMs) {
            throw RoomException("stale", 0)
        }
        // The first 12 bytes of the ciphertext serve as the nonce key for replay detection.
        val nonce = AppViewModel.hex(ciphertext.copyOf(12))
        val now = System.currentTimeMillis()
        synchronized(seenNonces) {
            if (seenNonces.containsKey(nonce)) throw RoomException("replay", 0)
            // An entry is kept for twice the allowed skew, for example 20 minutes when the skew is
            // 10, so a replay is caught for as long as its timestamp could still pass.
            seenNonces[nonce] = now + 2 * maxSkewMs
            // Expired entries are swept only when the map grows past 5000, and only those whose
            // expiry is already past.
            if (seenNonces.size > 5000) {
                seenNonces.values.removeAll { it < now }
            }
        }
        return obj
    }

    @Throws(RoomException::class, Exception::class)
    fun completePairing(target: PeerTarget, json: JSONObject): Peer {
        // scheduler yields a pro token or null, and stringStore gives a count for this target. A
        // pro user who already has 19 or more is refused before any network traffic.
        val proToken = scheduler() as String?
        val n = (stringStore(target.id) as Number).toInt()
        val isProUser = proToken != null

        if (isProUser && n >= 19) {
            throw RoomException(Translations.translate(PairingCrypto.proLimitMessage))
        }
        // "full" is only requested for non-pro users whose flag is set for this target.
        val sendFull = proToken == null && flagStore(target.id) as Boolean
        if (sendFull) {
            json.put("full", true)
        }
        if (proToken != null) json.put("pro", proToken)

        val shared = sharedSecret(target.id, target.pub)
        val payloadStr = JSONObject()
            .put("from", toJson())
            .put("box", PairingCrypto.encodeBase64Url(sealMessage(shared, json)))
            .toString()
        val (body, code, addr) = sendRequestPb(
            target, path = "/pb/pair", method = "POST",
            headers = mapOf("Content-Type" to "application/json"),
            body = payloadStr.toByteArray(Charsets.UTF_8)
        )
        // On failure the cached shared key is dropped, so a retry derives it again.
        if (code != 200) {
            removePeer(target.id)
            val reason = PairingCrypto.errorFromBody(code, body, Translations.translate("Pairing failed (HTTP {0}).", code))
            throw RoomException(when (code) {
                403 -> Translations.translate("Wrong code, or that device stopped pairing.")
                // A 402 is turned into the free-plan message only when "full" was sent and the
                // server's reason starts with the free-plan text; otherwise the server's reason is
                // shown.
                402 -> if (sendFull && reason.startsWith("This computer is on the free plan")) {
                    Translations.translate(PairingCrypto.freePlanMessage)
                } else Translations.translate(reason)
                else -> Translations.translate(reason)
            })
        }
        // The reply must be sealed with the same shared key and pass the 10-minute time window and
        // the replay check.
        val reply = openTimedMessage(shared, body, 600000L)
        val platform = reply.optString("platform", "?")
        // The peer's "pro" token is kept only if isValidNow accepts it for this target's id;
        // otherwise the peer stores null.
        val entitlementToken = reply.optString("pro").let { if (PairingCrypto.isValidNow(it, target.id)) it else null }
        // clip, files, shots and by keep their defaults (on, on, on, none)
        val peer = Peer(
            target.id,
            target.pub,
            reply.optString("name", "Device").take(40),
            platform,
            target.port,
            listOf(addr) + target.addrs.filter { it != addr },
            false, false, false,
            System.currentTimeMillis(),
            addr,
            entitlementToken,
            null,
            64 or 128 or 256 or 4096
        )

        // The flag is read again after the exchange. A non-pro user whose peer returned no valid
        // token is unpaired on a best-effort basis, any send error is ignored, and pairing fails.
        val serverSaidFree = flagStore(target.id) as Boolean
        if (!isProUser && entitlementToken == null && serverSaidFree) {
            try { sendMessage(peer, JSONObject().put("type", "unpair")) } catch (e: Exception) {}
            removePeer(target.id)
            throw RoomException(Translations.translate(PairingCrypto.freePlanMessage))
        }
        return peer
    }

    @Throws(RoomException::class, IOException::class, JSONException::class)
    fun pairWithCode(addrs: List<String>, port: Int, rawCode: String): Peer {
        // parseCode must succeed before any request is made; its fingerprint part is checked
        // against the device that answers.
        val code = PairingCrypto.parseCode(rawCode)
            ?: throw RoomException(Translations.translate("That code is not valid. It has 12 letters and numbers."))
        val (body, _, addr) = sendRequestPb(PeerTarget("", "", addrs, port), "/pb/info")
        val info = JSONObject(String(body, Charsets.UTF_8))
        val hisId = info.optString("pub")
        val hisPub = PairingCrypto.decodeBase64Url(hisId)
        // The hex of the first 5 bytes of SHA-256 over the peer's decoded public key, 10 hex
        // characters, must equal the code's fingerprint. A key that fails to decode is hashed as
        // empty bytes.
        val am = AppViewModel.hex(PairingCrypto.sha256(hisPub ?: ByteArray(0)).copyOf(5))
        if (am != code.fingerprint) throw RoomException(Translations.translate("Wrong code for that device."))
        // The address that answered is put first, and duplicates are removed later in
        // sendRequestPb. The port from "/pb/info" wins over the one given.
        val hisTarget = PeerTarget(
            PairingCrypto.fingerprint(hisId),
            hisId,
            listOf(addr) + addrs,
            info.optInt("port", port)
        )
        return completePairing(hisTarget, JSONObject().put("code", rawCode))
    }

    @Throws(RoomException::class, UnsupportedEncodingException::class, JSONException::class)
    fun pairFromLink(link: String): Peer {
        val q = link.indexOf('?')
        if (q < 0) throw RoomException(Translations.translate("That is not a Phone Bridge code."))
        val pairs = link.substring(q + 1).split('&')
        // Query pairs without "=" are dropped and values are URL-decoded. For
        // "...?pub=K&port=47900&addrs=a,b&n=Laptop&t=X" this yields five entries.
        val params = pairs.mapNotNull { pair ->
            val parts = pair.split('=', limit = 2)
            if (parts.size == 2) parts[0] to URLDecoder.decode(parts[1], "UTF-8") else null
        }.toMap()
        val hisId = params["pub"] ?: ""
        val hisPort = params["port"]?.toIntOrNull()
        val hisPub = PairingCrypto.decodeBase64Url(hisId)
        // The link needs a 32-byte public key and a numeric port; "addrs" may be empty, in which
        // case sending fails with the offline error.
        if (hisPub == null || hisPub.size != 32 || hisPort == null) {
            throw RoomException(Translations.translate("That is not a Phone Bridge code."))
        }
        val addrs = (params["addrs"] ?: "").split(',').filter { it.isNotEmpty() }
        return try {
            val target = PeerTarget(
                PairingCrypto.fingerprint(hisId),
                hisId,
                addrs,
                hisPort
            )
            completePairing(target, JSONObject().put("token", params["t"] ?: ""))
        } catch (e: IOException) {
            val name = params["n"] ?: ""
            throw RoomException(
                Translations.translate(
                    "Could not reach {0}. Both must be on the same Wi-Fi. " +
                        "If either one uses a VPN, turn on \"Allow local network\" (LAN access) in the VPN app.",
                    name.ifEmpty { Translations.translate("that device") }
                )
            )
        }
    }

    @Throws(
        RoomException::class, InvalidAlgorithmParameterException::class, InvalidKeyException::class,
        NoSuchAlgorithmException::class, BadPaddingException::class, IllegalBlockSizeException::class,
        NoSuchPaddingException::class, JSONException::class
    )
    fun sendMessage(p: Peer, obj: JSONObject): Pair<JSONObject, String> {
        val shared = sharedSecret(p.id, p.pub)
        // The last address that worked is tried first. It may also appear in addrs, and
        // sendRequestPb removes the duplicate.
        val target = PeerTarget(
            p.id, p.pub, (p.lastAddr?.let { listOf(it) } ?: emptyList()) + p.addrs, p.port
        )
        val (body, code, addr) = sendRequestPb(
            target, path = "/pb/msg", method = "POST",
            headers = mapOf("x-pb-from" to this.idHash),
            body = sealMessage(shared, obj)
        )
        if (code != 200) {
            // The HTTP code is carried in the exception so that sendFile can stop at once on 402.
            throw PeerCodedException(PairingCrypto.errorFromBody(code, body, "HTTP $code"), code)
        }
        return Pair(openTimedMessage(shared, body, 600000L), addr)
    }

    @Throws(ChunkException::class, Exception::class)
    fun sendFile(peer: Peer, file: File, fileName: String, isMedia: Boolean, progress: TransferRecordSaver) {
        val size = file.length()
        // The transfer id depends on this device, the file path, its size and its modification
        // time. The same unchanged file keeps the same id, which is what lets the receiver report
        // how much it already has.
        val hid = fileFingerprint(file)
        val shared = sharedSecret(peer.id, peer.pub)
        var r = 0
        // set once the receiver has answered a status request
        var resumable = false
        while (true) {
            try {
                val (statusOut, _) = sendMessage(peer, JSONObject()
                    .put("type", "file-status").put("tid", hid).put("rel", fileName)
                    .put("size", size))
                // This is reached only after the status reply was opened. From then on, media
                // failures are retried instead of being raised as ChunkException.
                resumable = true
                var have = statusOut.optLong("have", 0L)
                progress.invoke(have, size)

                RandomAccessFile(file, "r").use { raf ->
                    do {
                        raf.seek(have)
                        val batch = ByteArrayOutputStream()
                        var sent = 0
                        var offset = have
                        // up to 16 encrypted chunks of at most 1 MiB, each prefixed with its length
                        while (sent < 16 && offset < size) {
                            // For example, a 20 MiB file starting at 0 is sent as one batch of 16
                            // chunks of 1 MiB, then one batch of 4 chunks.
                            val n = minOf(1048576L, size - offset).toInt()
                            val buf = ByteArray(n)
                            try {
                                raf.readFully(buf)
                            } catch (e: IOException) {
                                throw RoomException(Translations.translate("The file changed while sending."))
                            }
                            // Each chunk is sealed with a label built from the transfer id and its
                            // byte offset.
                            val e = PairingCrypto.seal(shared, buf, "$hid:$offset")
                            // The length prefix is 4 bytes, big-endian as ByteBuffer writes by
                            // default.
                            batch.write(ByteBuffer.allocate(4).putInt(e.size).array())
                            batch.write(e)
                            offset += n
                            sent++
                        }
                        // The header names the batch's starting offset "have", sealed and
                        // base64url-encoded, because it travels in an HTTP header rather than the
                        // body.
                        val header = PairingCrypto.encodeBase64Url(sealMessage(shared, JSONObject()
                            .put("tid", hid).put("rel", fileName).put("size", size).put("off", have)))
                        val sendTarget = PeerTarget(
                            peer.id,
                            peer.pub,
                            (peer.lastAddr?.let { listOf(it) } ?: emptyList()) + peer.addrs,
                            peer.port
                        )
                        val (reply, code, _) = sendRequestPb(sendTarget, "/pb/file", method = "POST",
                            headers = mapOf("x-pb-from" to idHash, "x-pb-meta" to header),
                            body = batch.toByteArray(), timeout = 600)
                        if (code != 200) {
                            val message = PairingCrypto.errorFromBody(code, reply, "HTTP $code")
                            throw PeerCodedException(message, code)
                        }
                        val ack = openTimedMessage(shared, reply, 600000L)
                        // The receiver's count drives the next seek. If it omits "have", the
                        // client assumes the whole batch was accepted.
                        have = ack.optLong("have", offset)
                        progress.invoke(have, size)
                        if (ack.optBoolean("done")) {
                            return
                        }
                    } while (have < size)
                }
                // If all bytes were sent but the receiver never said "done", the loop ends here,
                // and the catch below treats it like any other failure.
                throw RoomException("incomplete", 0)
            } catch (e: Exception) {
                // A 402 is never retried. A media file whose status request failed with an I/O
                // error is raised as ChunkException instead of being retried.
                if (e is PeerCodedException && e.code == 402) throw e
                if (isMedia && !resumable && e is IOException) {
                    throw ChunkException(e.message, e)
                }
                // Waits 1, 2, 3 and 4 seconds between attempts, and the fifth failure is rethrown.
                // Each retry asks for the status again and resumes from the receiver's "have".
                r++
                if (r > 4) throw e
                Thread.sleep(r * 1000L)
            }
        }
    }

    /**
     * The result is the first 16 hex characters, which is 8 bytes of the hash. The modification
     * time is in seconds as a decimal.
     */
    fun fileFingerprint(file: File): String {
        return AppViewModel.hex(
            PairingCrypto.sha256(
                "$idHash|${file.path}|${file.length()}|${file.lastModified() / 1000.0}".toByteArray(
                    Charsets.UTF_8
                )
            )
        ).take(16)
    }

    companion object {
        // Copies the message, stamps it with the current time and encrypts it with the shared key.
        @JvmStatic
        fun sealMessage(sharedSecret: ByteArray, obj: JSONObject): ByteArray {
            // Working on a copy leaves the caller's object without "ts". The receiver's
            // openTimedMessage checks that stamp against its own clock.
            val copy = JSONObject(obj.toString())
            val plain = copy.put("ts", System.currentTimeMillis()).toString()
            return PairingCrypto.seal(sharedSecret, plain.toByteArray(Charsets.UTF_8), "")
        }
    }
}
