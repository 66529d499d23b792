/*
 * Talks to an HTTP relay that holds sealed items for paired peers. Each peer is addressed by a
 * token derived from the shared secret. fetchInbox lists waiting items and hands back
 * acknowledgements. sendRequest carries inbox and upload calls, while downloads keep
 * openDownload's connection open to stream frames. uploadChunks creates an item with a POST and
 * then PUTs from whatever offset the relay confirms, and downloadFile reopens at sealed-chunk
 * offsets after a dropped stream. pendingAcks is shared by fetchInbox and addPending under its own
 * lock, and knownIds is replaced by fetchInbox and adjusted by uploadChunks.
 */
package app.bridge

import java.io.DataInputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.RandomAccessFile
import java.net.HttpURLConnection
import java.net.URL
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * All relay secrets and identities come from session: shared secrets, idHash and file
 * fingerprints.
 */
class RelayClient(@JvmField val session: PeerClient) {
    // The relay's address; the system property pb.relay.url points runs and tests at this machine.
    private val baseUrl = System.getProperty("pb.relay.url", "http://127.0.0.1:47991")
    /**
     * Relay tokens by peer id; each token is computed once by tokenFor and reused afterwards.
     */
    @JvmField val keyCache = ConcurrentHashMap<String, String>()
    /**
     * Relay item ids waiting to be acknowledged. fetchInbox sends up to 100 of them per call and
     * puts them back at the front if the call fails. Every access locks on the list itself.
     */
    @JvmField val pendingAcks = mutableListOf<String>()
    // Opened relay items by item id, kept until the item is acknowledged.
    @JvmField val pendingTokens = ConcurrentHashMap<String, JSONObject>()
    /**
     * Peer ids the relay last reported as known. The set is replaced by fetchInbox, grows after a
     * finished upload and loses a peer when an upload gets "no-box".
     */
    @JvmField @Volatile var knownIds: Set<String> = emptySet()

    companion object {
        // Maps a relay status and its "error" field to a RelayException code. A 409 counts as
        // "full" only with error "full"; any other 409 falls through to the last case. The boolean
        // is true for 429, 503 and 507, and for any unmatched code of 500 or more. For example,
        // 404 with "no-box" gives "no-box", any other 404 gives "gone", and an unmatched 418 with
        // an empty error gives "HTTP 418".
        fun errorFor(code: Int, body: JSONObject): RelayException {
            val error = body.optString("error")
            return when {
                code == 409 && error == "full" -> RelayException("full", false)
                code == 402 -> RelayException(if (error == "uploads") "uploads" else "quota", false)
                code == 429 -> RelayException("limit", true)
                code == 503 || code == 507 -> RelayException("resting", true)
                code == 404 -> RelayException(if (error == "no-box") "no-box" else "gone", false)
                code == 413 -> RelayException("too-big", false)
                else -> RelayException(error.ifEmpty { "HTTP $code" }, code >= 500)
            }
        }
    }

    /**
     * A peer passes if the session has a scheduler, or if PairingCrypto accepts peer.pro for the
     * peer's id at the current time.
     */
    fun canAccess(peer: Peer): Boolean =
        session.scheduler() != null || PairingCrypto.isValidNow(peer.pro, peer.id)

    /**
     * Only configures the request and does not connect: 10 s connect timeout, read timeout in
     * seconds, the token in x-pb-tok and the metadata as JSON text in the x-pb-put header.
     */
    private fun openConnection(
        method: String,
        path: String,
        token: String?,
        metadata: JSONObject?,
        json: JSONObject?,
        readTimeoutSeconds: Int
    ): HttpURLConnection {
        val connection = (URL(baseUrl + path).openConnection() as HttpURLConnection).apply {
            connectTimeout = 10_000; readTimeout = readTimeoutSeconds * 1000
            requestMethod = method; useCaches = false
            token?.let { setRequestProperty("x-pb-tok", it) }
            metadata?.let { setRequestProperty("x-pb-put", it.toString()) }
            if (json != null) setRequestProperty("content-type", "application/json")
        }
        return connection
    }

    /**
     * A raw body takes precedence over json as the payload, sent with a fixed length. A non-2xx
     * status reads the error stream instead. An empty or non-JSON reply becomes an empty
     * JSONObject. Connection failures surface as IOException, and the connection is always
     * disconnected.
     */
    @Throws(IOException::class)
    fun sendRequest(
        method: String,
        path: String,
        token: String? = null,
        metadata: JSONObject? = null,
        json: JSONObject? = null,
        body: ByteArray? = null,
        readTimeoutSeconds: Int = 30
    ): Pair<Int, JSONObject> {
        val connection = openConnection(method, path, token, metadata, json, readTimeoutSeconds)
        try {
            val payload = body ?: json?.toString()?.toByteArray(Charsets.UTF_8)
            payload?.let { connection.doOutput = true; connection.setFixedLengthStreamingMode(it.size); connection.outputStream.use { output -> output.write(it) } }
            val status = connection.responseCode
            val stream = if (status in 200..299) connection.inputStream else connection.errorStream
            val bytes = stream?.use { it.readBytes() } ?: ByteArray(0)
            val response = try { JSONObject(bytes.toString(Charsets.UTF_8)) } catch (_: Exception) { JSONObject() }
            return status to response
        } finally {
            connection.disconnect()
        }
    }

    /**
     * Token = base64url(HMAC-SHA256(shared secret, "pb-relay-v1")), so both paired sides can
     * derive the same value.
     */
    fun tokenFor(peer: Peer): String = keyCache.getOrPut(peer.id) {
        val secret = session.sharedSecret(peer.id, peer.pub)
        PairingCrypto.encodeBase64Url(PairingCrypto.hmacSha256(secret, "pb-relay-v1".toByteArray(Charsets.UTF_8)))
    }

    /**
     * Only peers that pass canAccess are sent, and their order matters: the relay refers back to
     * peers by index into this list, both in "known" and in each item's "tok". With no such peers,
     * no request is made and queued acknowledgements stay queued.
     */
    fun fetchInbox(peers: List<Peer>): List<InboxItem> {
        val visible = peers.filter(::canAccess)
        if (visible.isEmpty()) return emptyList()
        // Taking ids off the queue before the request keeps concurrent addPending calls from being
        // lost or sent twice.
        val acknowledgements = synchronized(pendingAcks) { pendingAcks.take(100).also(pendingAcks::removeAll) }
        val (status, json) = try {
            sendRequest("POST", "/inbox", json = JSONObject().put("me", session.idHash)
                .put("toks", JSONArray(visible.map(::tokenFor)))
                .put("ack", JSONArray(acknowledgements)))
        } catch (error: IOException) {
            // Restored at the front, so they go out first on the next fetch.
            synchronized(pendingAcks) { pendingAcks.addAll(0, acknowledgements) }; throw error
        }
        if (status != 200 || !json.optBoolean("ok")) {
            synchronized(pendingAcks) { pendingAcks.addAll(0, acknowledgements) }
            throw errorFor(status, json)
        }
        val knownOffsets = json.optJSONArray("known") ?: JSONArray()
        // Example: visible [A, B, C] and known [2, 5] give {C.id}; index 5 has no peer and is
        // dropped.
        knownIds = (0 until knownOffsets.length()).mapNotNull { visible.getOrNull(knownOffsets.optInt(it, -1))?.id }.toSet()
        val entries = json.optJSONArray("items") ?: JSONArray()
        val items = mutableListOf<InboxItem>()
        for (i in 0 until entries.length()) {
            val entry = entries.getJSONObject(i)
            val peer = visible.getOrNull(entry.optInt("tok", -1))
            val id = entry.optString("id")
            // Items that do not come from the peer behind their token are acknowledged and dropped.
            val parsed = if (peer != null && peer.id == entry.optString("from")) InboxItem(
                id = id, peer = peer, kind = entry.optString("kind"), size = entry.optLong("size"),
                meta = if (entry.isNull("meta")) null else entry.optString("meta")
            ) else { addPending(id); null }
            // A "meta" that is absent or JSON null both become null, since isNull covers both.
            if (parsed != null) items += parsed
        }
        return items
    }

    /**
     * Ignores an id that is already queued.
     */
    fun addPending(id: String) { synchronized(pendingAcks) { if (id !in pendingAcks) pendingAcks += id } }

    /**
     * The sealed message is cut into parts of 0x01000000 bytes (16 MiB) that go out in order.
     * "size" is the sealed length, and progress is ignored.
     */
    fun sendMessage(peer: Peer, payload: JSONObject, kind: String) {
        val bytes = PeerClient.sealMessage(session.sharedSecret(peer.id, peer.pub), payload)
        val parts = (0 until bytes.size step 0x01000000).asSequence()
            .map { start -> bytes.copyOfRange(start, minOf(bytes.size, start + 0x01000000)) }
        uploadChunks(peer, JSONObject().put("from", session.idHash).put("kind", kind).put("size", bytes.size), parts) { }
    }

    @Throws(
        RelayException::class, RoomException::class, FileNotFoundException::class,
        InvalidAlgorithmParameterException::class, InvalidKeyException::class, NoSuchAlgorithmException::class,
        BadPaddingException::class, IllegalBlockSizeException::class, NoSuchPaddingException::class,
        JSONException::class
    )
    /**
     * The file is read as 1 MiB plaintext chunks, with at least one chunk for an empty file. The
     * sealed metadata (fingerprint, relative path, size) travels base64url in the x-pb-put header.
     * asTree adds replace=true to the item description.
     */
    fun uploadFile(peer: Peer, file: File, relativePath: String, asTree: Boolean, progress: TransferRecordSaver) {
        val secret = session.sharedSecret(peer.id, peer.pub)
        val fingerprint = session.fileFingerprint(file)
        val length = file.length()
        val chunkSize = 1_048_576L
        val chunks = maxOf(1L, (length + chunkSize - 1L) / chunkSize)
        val metadata = PairingCrypto.encodeBase64Url(PeerClient.sealMessage(secret,
            JSONObject().put("tid", fingerprint).put("rel", relativePath).put("size", length)))
        // The lambda throws the RelayException itself, so an oversized header fails as "too-big"
        // rather than IllegalArgumentException.
        require(metadata.length <= 4096) { throw RelayException("too-big", false) }
        // Every sealed chunk adds 32 bytes of framing to the uploaded size.
        val total = 32 * chunks + length
        RandomAccessFile(file, "r").use { stream ->
            val inputSequence = sequence {
                // The sequence reads lazily as uploadChunks pulls each chunk, which is why it must
                // be consumed inside use while the file is open.
                for (chunk in 0 until chunks) yield(ChunkTokens.readCardFramedChunk(secret, fingerprint, stream, chunk))
            }
            val preparation = JSONObject().put("from", session.idHash).put("kind", "file").put("size", total).put("meta", metadata)
            if (asTree) preparation.put("replace", true)
            progress.invoke(0L, length)
            // Example: a 2,621,440-byte file gives 3 chunks and a relay size of 2,621,536, and
            // progress is scaled from that total back to file bytes.
            uploadChunks(peer, preparation, inputSequence, ProgressScaler(progress, length, total))
        }
    }

    fun openDownload(item: InboxItem, offset: Long): HttpURLConnection {
        val connection = try {
            // Reading responseCode forces the request, so any connection failure becomes
            // "offline". The read timeout is 30 minutes because the stream is read chunk by chunk.
            openConnection("GET", "/get/${item.id}?off=$offset", tokenFor(item.peer), null, null, 30 * 60).also { it.responseCode }
        } catch (error: IOException) { throw RelayException("offline", true) }
        val status = connection.responseCode
        // On 200 the connection stays open and the caller must disconnect it.
        if (status == 200) return connection
        val json = try { JSONObject((connection.errorStream?.use { s -> s.readBytes() } ?: ByteArray(0)).toString(Charsets.UTF_8)) }
        catch (_: Exception) { JSONObject() }
        connection.disconnect()
        // Every 404 is reported as "gone", whatever the body says.
        throw if (status == 404) RelayException("gone", false) else errorFor(status, json)
    }

    fun downloadFile(item: InboxItem, fingerprint: String, totalBytes: Long, output: File, onProgress: (Long) -> Any?) {
        val secret = session.sharedSecret(item.peer.id, item.peer.pub)
        val chunkSize = 1_048_576L
        val chunkCount = maxOf(1L, (totalBytes + chunkSize - 1L) / chunkSize)
        // The relay size must equal the sealed size: 32 extra bytes per 1 MiB chunk.
        require(item.size == 32 * chunkCount + totalBytes) { throw RoomException("bad size", 0) }
        // Resume from the last complete chunk already written locally.
        val localLength = output.length()
        // Example: totalBytes 2,621,440 and a local file of 3,000,000 bytes give min(2,097,152,
        // 2,097,152) = 2,097,152, so chunk 2 comes next. Anything past that point is cut off by
        // setLength.
        var plaintextWritten = minOf(localLength - localLength % chunkSize, totalBytes - totalBytes % chunkSize)
        var nextChunk = plaintextWritten / chunkSize
        RandomAccessFile(output, "rw").use { stream ->
            stream.setLength(plaintextWritten)
            var failures = 0
            while (nextChunk < chunkCount) {
                // Each sealed chunk on the relay is 32 bytes longer than its plaintext.
                val connection = openDownload(item, 1_048_608L * nextChunk)
                try {
                    try {
                        val input = DataInputStream(connection.inputStream.buffered(65536))
                        while (nextChunk < chunkCount) {
                            val frameSize = input.readInt()
                            // Each frame is a 4-byte length and then the sealed bytes. Lengths
                            // outside 28..1,048,640 end the download as "frame", without a retry.
                            if (frameSize < 28 || frameSize > 1_048_640) throw RoomException("frame", 0)
                            val frame = ByteArray(frameSize)
                            input.readFully(frame)
                            // The third argument joins the fingerprint with the plaintext offset
                            // where this chunk is written.
                            val opened = PairingCrypto.open(secret, frame, "$fingerprint:$plaintextWritten")
                            if (plaintextWritten + opened.size > totalBytes) throw RoomException("bad frame", 0)
                            // Only the last chunk may be shorter than 1 MiB.
                            if (opened.size < 1_048_576 && nextChunk < chunkCount - 1L) throw RoomException("bad frame", 0)
                            stream.seek(plaintextWritten)
                            stream.write(opened)
                            plaintextWritten += opened.size.toLong()
                            nextChunk++
                            onProgress(plaintextWritten)
                            failures = 0
                        }
                        // All chunks are read, so the failure handling is skipped and the outer
                        // loop ends.
                        continue
                    } catch (_: IOException) {
                    }
                    // Only I/O errors reach here. The stream is reopened at nextChunk after
                    // waiting 2 s and then 4 s, and a third failure in a row gives "offline".
                    failures++
                    if (failures > 2) throw RelayException("offline", true)
                    Thread.sleep(failures * 2_000L)
                } finally {
                    connection.disconnect()
                }
            }
        }
        // This catches a final chunk that was shorter than totalBytes needs.
        require(plaintextWritten == totalBytes) { throw RoomException("bad size", 0) }
    }

    /**
     * Sends each chunk until the relay confirms it fully. An I/O error counts as status 0.
     */
    private fun uploadChunks(peer: Peer, preparation: JSONObject, chunks: Sequence<ByteArray>, onProgress: (Long) -> Any?) {
        val toks = tokenFor(peer)
        // The item id is 12 random bytes written as 24 lowercase hex digits.
        val itemId = PairingCrypto.randomBytes(12).joinToString("") { "%02x".format(it) }
        var started = false
        var attemptedOffset = 0L
        for (chunk in chunks) {
            var offsetInChunk = 0
            var failures = 0
            while (offsetInChunk < chunk.size) {
                // The first attempt sends the chunk as it is, and only a partial retry copies the
                // rest.
                val slice = if (offsetInChunk == 0) chunk else chunk.copyOfRange(offsetInChunk, chunk.size)
                val (status, response) = try {
                    if (started) {
                        // Later requests append at the absolute offset the relay should already
                        // hold.
                        sendRequest("PUT", "/put/$itemId?off=${attemptedOffset + offsetInChunk}", toks, body = slice, readTimeoutSeconds = 600)
                    } else {
                        // The first request creates the upload and carries its description.
                        sendRequest("POST", "/put", toks, JSONObject(preparation.toString()).put("id", itemId), body = slice, readTimeoutSeconds = 600)
                    }
                } catch (_: IOException) { 0 to JSONObject() }
                if (status == 200 && response.optBoolean("gone")) throw RelayException("gone", false)
                // A 409 "offset" reply is handled like success, because it also reports "have".
                if (status != 200 && !(status == 409 && response.optString("error") == "offset")) {
                    // Status 0 and 5xx codes other than 503 and 507 are retried with 1 to 4 s
                    // waits, and a fifth failure gives "offline". All other statuses fail at once
                    // through errorFor.
                    if (status != 0 && (status < 500 || status == 503 || status == 507)) {
                        val error = errorFor(status, response)
                        if (error.code == "no-box") synchronized(this) { knownIds = knownIds - peer.id }
                        throw error
                    }
                    failures++
                    if (failures > 4) throw RelayException("offline", true)
                    Thread.sleep(failures * 1000L)
                    continue
                }
                // The relay reports how many bytes it holds; continue from there.
                val confirmed = response.optLong("have", -1L) - attemptedOffset
                if (confirmed < 0 || confirmed > chunk.size) throw RelayException("gone", false)
                // Any progress resets the retry count, while a reply that confirms no new bytes
                // counts as a failure.
                if (confirmed > offsetInChunk) failures = 0
                offsetInChunk = confirmed.toInt()
                if (offsetInChunk < chunk.size) {
                    failures++
                    if (failures > 4) throw RelayException("gone", false)
                }
                // Set even after a 409 on the first POST, since the relay already knows the item
                // then.
                started = true
            }
            attemptedOffset += chunk.size.toLong()
            onProgress(attemptedOffset)
        }
        // Runs only after every chunk is confirmed. The lock keeps this read-modify-write from
        // racing the removal on "no-box".
        synchronized(this) { knownIds = knownIds + peer.id }
    }

}

// One waiting relay item, as the inbox lists it: peer is the paired device behind its box.
data class InboxItem(
    @JvmField val id: String,
    @JvmField val peer: Peer,
    @JvmField val kind: String,
    @JvmField val size: Long,
    @JvmField val meta: String?
)
