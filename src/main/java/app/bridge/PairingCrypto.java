/*
 * Collects the static helpers that the pairing and transfer code share. Keys flow from
 * generatePrivateKey through deriveSharedKey into seal and open, which every chunk and message
 * uses; parseCode and formatLicenseKey read typed codes in the one CODE_DIGITS alphabet; readCert
 * feeds certValid, which isValidNow and isEntitled wrap to decide Pro; postToServer and the
 * message helpers turn key server and peer replies into shown text. The only shared state is the
 * random generator and the constant tables.
 */
package app.bridge;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import kotlin.io.ByteStreamsKt;

import org.bouncycastle.math.ec.rfc7748.X25519;
import org.bouncycastle.math.ec.rfc8032.Ed25519;
import org.json.JSONObject;

/**
 * Shared helpers for keys, sealing, codes, licence certificates, plan messages and themes. Every
 * member is static; the class is never instantiated.
 */
public final class PairingCrypto {
    public static final SecureRandom random = new SecureRandom();

    // The same generator; some callers use this name.
    public static final SecureRandom secureRandom = random;

    /**
     * The key that verifies Pro certificates (base64url Ed25519 public key). None is built in, so
     * every certificate is refused.
     */
    public static final String PRO_KEY = "";

    // Sent as the 402 text when this device has Pro and already 19 links.
    public static final String proLimitMessage =
            "This device already has 19 links, the most Pro allows. Unpair one to link another.";

    // Sent as the 402 text when a free device is already linked. PeerClient shows it in place of a
    // computer's own free-plan answer.
    public static final String freePlanMessage =
            "This phone is on the free plan and already linked to another device. Get Pro to link more devices.";

    // Sent to a computer that said it is already linked ("full") while both are on the free plan.
    public static final String linkedDeviceMessage =
            "This computer is on the free plan and already linked to another device. Get Pro to link more devices.";

    // 402 bodies of /pb/msg and /pb/file; the sender's errorFromBody reads back "free-asleep" / "free-month".
    public static final String freeAsleepError = "{\"error\":\"free-asleep\"}";

    public static final String freeMonthError = "{\"error\":\"free-month\"}";

    /**
     * The colour themes, in the order the settings list them. Peers exchange the ids, so they must
     * not change.
     */
    public static final List themes = Arrays.asList(
            new Theme("light", "Light", false, 0xFFF2F3F7L, 0xFFFFFFFFL, 0xFFE6E8EFL, 0xFFFFFFFFL,
                    0xFFC8CCD8L, 0xFF1C1F26L, 0xFF11141AL, 0xFF4A5060L, 0xFF3A66E0L, 0xFFD9DCE4L,
                    0xFF6B7180L, 0xFFD23A3AL,
                    Arrays.asList(0xFF3A66E0L, 0xFF1E9E72L, 0xFFE08A1EL, 0xFFB0479AL, 0xFF2A9CC4L)),
            new Theme("dark", "Dark", true, 0xFF15171CL, 0xFF1E2128L, 0xFF272B34L, 0xFF2A2E37L,
                    0xFF0B0C0FL, 0xFFE6E8EEL, 0xFFFFFFFFL, 0xFFB4B9C6L, 0xFF6E93FFL, 0xFF2F333DL,
                    0xFF8E94A3L, 0xFFFF6B6BL,
                    Arrays.asList(0xFF6E93FFL, 0xFF3CCB98L, 0xFFFFB04AL, 0xFFD77BC4L, 0xFF55C3E8L)),
            new Theme("ocean", "Ocean", false, 0xFFE9F4F7L, 0xFFF9FDFEL, 0xFFD6EAF0L, 0xFFFFFFFFL,
                    0xFFB3CDD6L, 0xFF12303AL, 0xFF0B2530L, 0xFF3C6270L, 0xFF0F8AA8L, 0xFFC9E0E7L,
                    0xFF5D7F8AL, 0xFFC8413BL,
                    Arrays.asList(0xFF0F8AA8L, 0xFF2E9E8AL, 0xFF3F6FD1L, 0xFFE0913AL, 0xFF8A5CC2L)));

    /**
     * Thirty-two symbols, so each code character carries 5 bits and its position in this string is
     * its value; characters outside it make a code invalid.
     */
    private static final String CODE_DIGITS = "0123456789ABCDEFGHJKMNPQRSTVWXYZ";

    private PairingCrypto() {
    }

    public static byte[] randomBytes(int n) {
        // A negative n throws NegativeArraySizeException; zero gives an empty array.
        byte[] bytes = new byte[n];
        random.nextBytes(bytes);
        return bytes;
    }

    public static byte[] sha256(byte[] data) {
        try {
            // A missing algorithm is wrapped as IllegalStateException so callers need not handle a
            // checked exception.
            return MessageDigest.getInstance("SHA-256").digest(data);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static byte[] hmacSha256(byte[] key, byte[] data) {
        try {
            // Lookup and init errors likewise become IllegalStateException.
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key, "HmacSHA256"));
            return mac.doFinal(data);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    // base64url without padding.
    public static String encodeBase64Url(byte[] data) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(data);
    }

    // null for null or anything that is not base64url.
    public static byte[] decodeBase64Url(String s) {
        if (s == null) {
            return null;
        }
        try {
            return Base64.getUrlDecoder().decode(s);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    // A new X25519 private key: 32 random bytes, clamped.
    public static byte[] generatePrivateKey() {
        byte[] key = new byte[32];
        X25519.generatePrivateKey(random, key);
        return key;
    }

    /**
     * The 16-character peer id of a base64url public key: the first 16 lowercase hex digits of the
     * SHA-256 of the raw key. Its first 10 digits are the key part of the pairing code.
     */
    public static String fingerprint(String pub) {
        byte[] raw = decodeBase64Url(pub);
        // A key that does not decode is hashed as an empty array instead of throwing, so all such
        // keys share one fingerprint.
        return AppViewModel.hex(sha256(raw != null ? raw : new byte[0])).substring(0, 16);
    }

    /**
     * The 32-byte key shared with a peer: HKDF-SHA256 over the X25519 agreement, salted with both
     * public keys in byte order so that both sides derive the same key.
     */
    public static byte[] deriveSharedKey(String myPub, String peerPub, byte[] privateKey) throws GeneralSecurityException {
        byte[] mine = decodeBase64Url(myPub);
        byte[] theirs = decodeBase64Url(peerPub);
        // Both public keys and the private key must be exactly 32 bytes, the X25519 size; anything
        // else fails before any arithmetic.
        if (mine == null || mine.length != 32 || theirs == null || theirs.length != 32 || privateKey.length != 32) {
            throw new InvalidKeyException("bad key");
        }
        byte[] secret = new byte[32];
        // A false return from the agreement is treated like a malformed key, so the caller sees
        // one error kind.
        if (!X25519.calculateAgreement(privateKey, 0, theirs, 0, secret, 0)) {
            throw new InvalidKeyException("bad key");
        }
        boolean mineFirst = true;
        // Compares the keys as unsigned bytes from the first difference: 0x10 against 0xF0 puts
        // mine first, which a signed compare (16 against -16) would reverse. Equal keys leave mine
        // first.
        for (int i = 0; i < 32; i++) {
            if (mine[i] != theirs[i]) {
                mineFirst = (mine[i] & 0xFF) < (theirs[i] & 0xFF);
                break;
            }
        }
        // Lower key then higher, so both ends build the same 64-byte salt whichever side runs
        // this.
        byte[] salt = new byte[64];
        System.arraycopy(mineFirst ? mine : theirs, 0, salt, 0, 32);
        System.arraycopy(mineFirst ? theirs : mine, 0, salt, 32, 32);
        // HKDF extract: the salt keys the HMAC and the agreement is the input.
        byte[] prk = hmacSha256(salt, secret);
        // One HKDF expand block: T(1) = HMAC(prk, info || 0x01).
        byte[] info = "pb-v1".getBytes(StandardCharsets.UTF_8);
        // info plus the counter byte 1 makes six bytes; one block already yields the 32 bytes
        // needed, so no further expand rounds run.
        byte[] block = Arrays.copyOf(info, info.length + 1);
        block[info.length] = 1;
        return hmacSha256(prk, block);
    }

    /**
     * AES-256-GCM with a fresh 12-byte nonce: nonce, then ciphertext and the 16-byte tag (28 bytes
     * more than the plaintext). The label is the associated data.
     */
    public static byte[] seal(byte[] key, byte[] plain, String label) throws GeneralSecurityException {
        // A new random nonce per call, so sealing the same bytes twice gives different output.
        byte[] nonce = randomBytes(12);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, nonce));
        cipher.updateAAD(label.getBytes(StandardCharsets.UTF_8));
        // getOutputSize adds the 16-byte tag: a full 1048576-byte chunk seals to 1048604 bytes
        // with the nonce.
        byte[] sealed = new byte[12 + cipher.getOutputSize(plain.length)];
        System.arraycopy(nonce, 0, sealed, 0, 12);
        cipher.doFinal(plain, 0, plain.length, sealed, 12);
        return sealed;
    }

    // The inverse of seal; throws when the data is too short, was changed or has another label.
    public static byte[] open(byte[] key, byte[] sealed, String label) throws GeneralSecurityException {
        // 28 is the nonce plus the tag, the size of a sealed empty plaintext; shorter input cannot
        // be valid.
        if (sealed.length < 28) {
            throw new GeneralSecurityException("too short");
        }
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        // The nonce is taken back from the first 12 bytes, where seal put it.
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, sealed, 0, 12));
        cipher.updateAAD(label.getBytes(StandardCharsets.UTF_8));
        // doFinal checks the tag over ciphertext and label and throws AEADBadTagException, a
        // GeneralSecurityException, on any mismatch.
        return cipher.doFinal(sealed, 12, sealed.length - 12);
    }

    /**
     * Reads a shown pairing code (12 digits of CODE_DIGITS; '-', spaces and case are ignored): the
     * top 40 bits as 10 lowercase hex digits and the low 20 bits. null for anything else.
     */
    public static PinCode parseCode(String typed) {
        if (typed == null) {
            return null;
        }
        // Typed separators are dropped, so any grouping the user typed is accepted.
        String digits = typed.replace("-", "").replaceAll("\\s", "").toUpperCase(Locale.ROOT);
        if (digits.length() != 12) {
            return null;
        }
        long value = 0;
        for (int i = 0; i < 12; i++) {
            int digit = CODE_DIGITS.indexOf(digits.charAt(i));
            if (digit < 0) {
                return null;
            }
            // Twelve 5-bit digits give 60 bits, which fit in the long without loss.
            value = (value << 5) | digit;
        }
        // Example: 0000-0001-0000 puts digit 1 at position 7, value 1 << 20, so the key part is
        // 0000000001 and the low part 0.
        String keyPart = String.format(Locale.ROOT, "%010x", value >>> 20);
        // The low part ranges from 0 to 1048575.
        return new PinCode(keyPart, (int) (value & 0xFFFFF));
    }

    /**
     * A licence key or move code as typed: separators and spaces dropped, upper-cased, exactly
     * length digits of CODE_DIGITS, then grouped with '-'. null when it does not fit.
     */
    public static String formatLicenseKey(int length, int group, String typed) {
        if (typed == null) {
            return null;
        }
        String digits = typed.replace("-", "").replaceAll("\\s", "").toUpperCase(Locale.ROOT);
        if (digits.length() != length) {
            return null;
        }
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < length; i++) {
            char c = digits.charAt(i);
            if (CODE_DIGITS.indexOf(c) < 0) {
                return null;
            }
            // A dash goes before every group-th character: length 8 with group 4 turns typed abcd
            // efgh into ABCD-EFGH.
            if (i > 0 && i % group == 0) {
                out.append('-');
            }
            out.append(c);
        }
        return out.toString();
    }

    /**
     * The segments of a relative path sent by a peer. Throws for an empty path, "." or "..",
     * backslashes, colons or control characters; empty segments are skipped.
     */
    public static ArrayList<String> sanitizePath(String rel) {
        ArrayList<String> parts = new ArrayList<>();
        // split drops trailing empties and the loop skips the rest, so /a//b/ gives a and b.
        for (String part : rel.split("/")) {
            if (part.isEmpty()) {
                continue;
            }
            if (part.equals(".") || part.equals("..")) {
                throw new IllegalArgumentException("bad path");
            }
            for (int i = 0; i < part.length(); i++) {
                char c = part.charAt(i);
                // Control characters below 0x20, DEL, backslash and colon anywhere in a segment
                // refuse the whole path rather than being stripped.
                if (c < 0x20 || c == 0x7F || c == '\\' || c == ':') {
                    throw new IllegalArgumentException("bad path");
                }
            }
            parts.add(part);
        }
        // An empty or slash-only path leaves no segments and is refused.
        if (parts.isEmpty()) {
            throw new IllegalArgumentException("bad path");
        }
        return parts;
    }

    // A comma-separated address list, without empty entries.
    public static List<String> parseAddresses(String list) {
        ArrayList<String> addresses = new ArrayList<>();
        for (String address : list.split(",")) {
            // Entries are not trimmed: a, b keeps the space before b.
            if (!address.isEmpty()) {
                addresses.add(address);
            }
        }
        return addresses;
    }

    // The calendar month of a time, for example "2024-05".
    public static String month(long time) {
        // Formats in the device's default time zone, so an instant near a month boundary can give
        // different months on devices in different zones.
        return new SimpleDateFormat("yyyy-MM", Locale.ROOT).format(new Date(time));
    }

    /**
     * A date from the key server (milliseconds, or an ISO date such as "2024-05-31") in the
     * device's medium date style. Anything else is returned as given.
     */
    public static String formatDate(String value) {
        // Medium style in the device's default locale and, for the numeric form, its default time
        // zone.
        DateFormat format = DateFormat.getDateInstance(DateFormat.MEDIUM);
        try {
            // A whole number after trimming is taken as epoch milliseconds.
            return format.format(new Date(Long.parseLong(value.trim())));
        } catch (NumberFormatException e) {
            // An ISO date names a calendar day, so it is read and shown in UTC to keep that day.
        }
        try {
            SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
            iso.setTimeZone(TimeZone.getTimeZone("UTC"));
            iso.setLenient(false);
            // Longer values are cut to their first 10 characters, so an ISO timestamp is read by
            // its day part; non-lenient parsing refuses an impossible day instead of rolling it
            // over.
            Date date = iso.parse(value.length() > 10 ? value.substring(0, 10) : value);
            // The format instance is local to this call, so switching it to UTC affects nothing
            // else.
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            return format.format(date);
        } catch (Exception e) {
            return value;
        }
    }

    // The active one of the free-plan peers: the stored id while it is among them, else the first.
    public static String pickActive(List free, String activeId) {
        // No free peers means no active one.
        if (free.isEmpty()) {
            return null;
        }
        for (Object o : free) {
            // A null activeId never matches, so the first peer is chosen.
            if (((Peer) o).id.equals(activeId)) {
                return activeId;
            }
        }
        return ((Peer) free.get(0)).id;
    }

    public static Theme findTheme(String id) {
        for (Object o : themes) {
            // A null id matches nothing and also lands on the first theme.
            if (((Theme) o).id.equals(id)) {
                return (Theme) o;
            }
        }
        return (Theme) themes.get(0);
    }

    public static String freeLimitMessage() {
        // The count 15 is passed separately from the text, so the number is not part of what is
        // translated.
        return Translations.translate(
                "This month's {0} free clipboard syncs are used up. They come back on the 1st, or get Pro for more.", 15);
    }

    // Texts for the key server's error codes.
    public static Map<String, String> errorMessages() {
        // Built afresh on each call, so the texts are translated at the time of the call;
        // insertion order is kept.
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("network", Translations.translate("Could not reach the key server. Check the connection and try again."));
        map.put("bad-key", Translations.translate("That key is not valid. Check it and try again."));
        map.put("bad-code", Translations.translate("That move code is not valid or has expired."));
        map.put("used", Translations.translate("That key is already in use on another phone. Move it from there first."));
        map.put("revoked", Translations.translate("That key was turned off."));
        map.put("ended", Translations.translate("The plan for that key has ended."));
        map.put("server", Translations.translate("The key server could not answer. Try again later."));
        return map;
    }

    // The text for a failed key server reply ({"ok":false,"code":...}).
    public static String messageForError(JSONObject reply) {
        String code = reply.optString("code");
        // Falls back to the error field: a reply with error used shows the already-in-use text, an
        // unknown code x shows the generic text with x, and a reply with neither field gets the
        // generic text.
        if (code.isEmpty()) {
            code = reply.optString("error");
        }
        String message = errorMessages().get(code);
        return message != null ? message : Translations.translate("The key server said no ({0}).", code);
    }

    // The reason in a peer's error reply: {"error":x} gives x, any other text is used as it is.
    public static String errorFromBody(int code, byte[] body, String fallback) {
        String text = body == null ? "" : new String(body, StandardCharsets.UTF_8).trim();
        // A null or blank body gives the fallback.
        if (text.isEmpty()) {
            return fallback;
        }
        try {
            // Example: a body with error free-month gives free-month, JSON without an error field
            // gives the fallback, and a plain Forbidden body gives Forbidden itself.
            String error = new JSONObject(text).optString("error");
            return error.isEmpty() ? fallback : error;
        } catch (Exception e) {
            return text;
        }
    }

    public static boolean isFreeAsleepError(Throwable error) {
        return isPlanError(error, "free-asleep");
    }

    public static boolean isFreeMonthError(Throwable error) {
        return isPlanError(error, "free-month");
    }

    // A 402 with the given reason, raised here (CodedException) or answered by a peer (PeerCodedException).
    private static boolean isPlanError(Throwable error, String reason) {
        int code;
        if (error instanceof CodedException) {
            code = ((CodedException) error).code;
        } else if (error instanceof PeerCodedException) {
            code = ((PeerCodedException) error).code;
        } else {
            return false;
        }
        // Both must hold: a 402 with any other message, or another status with this message, is
        // not a plan error.
        return code == 402 && reason.equals(error.getMessage());
    }

    /**
     * POSTs JSON to the key server and returns its JSON reply. The base address is the system
     * property pb.licence.url (default http://127.0.0.1:47990). Never throws: a failed connection
     * gives {"ok":false,"code":"network"}, a reply that is not JSON {"ok":false,"code":"server"}.
     */
    public static JSONObject postToServer(String path, JSONObject body) {
        // Read on each call, so changing the property redirects later requests.
        String base = System.getProperty("pb.licence.url", "http://127.0.0.1:47990");
        byte[] data;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(base + "/" + path).openConnection();
            try {
                // Connect and read time out after 10 s and 20 s; either timeout becomes the
                // network failure below.
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(20000);
                connection.setRequestMethod("POST");
                connection.setUseCaches(false);
                connection.setDoOutput(true);
                connection.setRequestProperty("content-type", "application/json");
                byte[] payload = body.toString().getBytes(StandardCharsets.UTF_8);
                // The length is known up front, so the body is sent with a fixed Content-Length
                // instead of chunked.
                connection.setFixedLengthStreamingMode(payload.length);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(payload);
                }
                int status = connection.getResponseCode();
                // Non-2xx replies are read from the error stream so the server's JSON error still
                // reaches the caller; a null error stream leaves data empty, which then fails to
                // parse and gives the server failure.
                InputStream stream = status >= 200 && status < 300 ? connection.getInputStream() : connection.getErrorStream();
                data = new byte[0];
                if (stream != null) {
                    try (InputStream in = stream) {
                        data = ByteStreamsKt.readBytes(in);
                    }
                }
            } finally {
                // Disconnect runs whether or not the exchange succeeded.
                connection.disconnect();
            }
        } catch (Exception e) {
            // Every exception above, including a URL that is not HTTP and fails the cast, maps to
            // network.
            return failure("network");
        }
        try {
            return new JSONObject(new String(data, StandardCharsets.UTF_8));
        } catch (Exception e) {
            return failure("server");
        }
    }

    private static JSONObject failure(String code) {
        JSONObject reply = new JSONObject();
        try {
            // put declares a checked exception; it is ignored here so the helper needs no throws
            // clause.
            reply.put("ok", false).put("code", code);
        } catch (Exception ignored) {
        }
        return reply;
    }

    /**
     * The payload of a certificate ("payload.signature", both base64url) when its Ed25519 signature
     * verifies with the given key; null otherwise, and always null without a key.
     */
    public static JSONObject readCert(String key, String cert) {
        byte[] publicKey = decodeBase64Url(key);
        // A key that does not decode to exactly the Ed25519 public key size returns null before
        // the certificate is read.
        if (publicKey == null || publicKey.length != Ed25519.PUBLIC_KEY_SIZE || cert == null) {
            return null;
        }
        // Splits at the first dot; base64url has no dots, so any further dot lands in the
        // signature part and makes it fail to decode.
        int dot = cert.indexOf('.');
        if (dot < 0) {
            return null;
        }
        byte[] payload = decodeBase64Url(cert.substring(0, dot));
        byte[] signature = decodeBase64Url(cert.substring(dot + 1));
        if (payload == null || signature == null || signature.length != Ed25519.SIGNATURE_SIZE) {
            return null;
        }
        try {
            // The signature covers the raw payload bytes and is checked before any JSON parsing.
            if (!Ed25519.verify(signature, 0, publicKey, 0, payload, 0, payload.length)) {
                return null;
            }
            // A verified payload that is not a JSON object also gives null through the catch.
            return new JSONObject(new String(payload, StandardCharsets.UTF_8));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * True when the certificate verifies with the key, names the holder in "p" and is valid at
     * now: "nbf" (not before) and "exp" (expiry) are milliseconds.
     */
    public static boolean certValid(String cert, String holder, long now, String key) {
        JSONObject payload = readCert(key, cert);
        // Missing nbf defaults to Long.MAX_VALUE and missing exp to 0, so both are required; with
        // nbf 1000 and exp 2000, now 1000 passes and now 2000 fails.
        return payload != null && holder != null && holder.equals(payload.optString("p"))
                && payload.optLong("nbf", Long.MAX_VALUE) <= now && now < payload.optLong("exp", 0L);
    }

    // A peer's certificate, checked now against the built-in key.
    public static boolean isValidNow(String cert, String holder) {
        return certValid(cert, holder, System.currentTimeMillis(), PRO_KEY);
    }

    // This device's own certificate: valid now for its peer id and bound to its device hash ("d").
    public static boolean isEntitled(String cert, String deviceHash, String myId) {
        // The certificate is checked twice: here for the device hash in d, then in certValid for
        // holder and validity window; both must pass.
        JSONObject payload = readCert(PRO_KEY, cert);
        return payload != null && deviceHash != null && deviceHash.equals(payload.optString("d"))
                && certValid(cert, myId, System.currentTimeMillis(), PRO_KEY);
    }
}
