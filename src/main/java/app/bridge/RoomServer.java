/*
 * Serves one shared photo-and-video room over HTTP. route dispatches each request by method and
 * path, admits callers through registerGuest, stores uploads through saveUpload, and answers file
 * downloads, thumbnails and a ZIP of chosen items. Uploaded items live in the items list, where
 * each item's index equals its position, and every access to that list locks on it. guests is a
 * synchronized set that is also locked explicitly for its check-then-add step. The closed flag is
 * polled during uploads so a room that ends stops them between chunks, while parseQuery,
 * readHeader and copyRange are static helpers for query parsing, header decoding and ranged file
 * output.
 */
package app.bridge;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.CharacterCodingException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import archive.ZipArchive;
import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.io.FilesKt;
import kotlin.text.Charsets;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class RoomServer {
    public final String host;
    public final File dir;
    /**
     * Its payload bytes are served as the room's HTML page at the root path.
     */
    public final ResultAction assets;
    public final ProStatus proFlag;
    /**
     * Called with filesDir; saveUpload treats its Number result as free bytes and keeps at least 1
     * GiB of it unused.
     */
    public final Function1 diskSpace;
    /**
     * Invoked after a new guest is admitted or a new upload is stored, in both cases after the
     * relevant lock is released.
     */
    public final Function0 onChange;
    /**
     * 16 random bytes in URL-safe Base64, fixed for the life of the room.
     */
    public final String token;
    /**
     * Twelve hours after construction: 12 * 60 * 60 * 1000 = 43,200,000 ms.
     */
    public final long expiresAt;
    /**
     * Insertion-ordered set of admitted guest ids; its size is what maxGuests limits and what
     * /list reports. Loopback callers are never added.
     */
    public final Set guests;
    public final Set knownGuests;
    /**
     * Not thread-safe on its own, so every read and append locks on the list itself. Items are
     * only appended, so an item's index stays its position.
     */
    public final ArrayList items;
    public final File filesDir;
    public final File thumbsDir;

    /**
     * Volatile so upload loops on request threads see a change made by another thread before their
     * next chunk.
     */
    public volatile boolean closed;

    public RoomServer(String host, File dir, ResultAction assets, ProStatus proFlag, PlanActions onChange) {
        SwitchFunction diskSpace = new SwitchFunction(7);
        this.host = host;
        this.dir = dir;
        this.assets = assets;
        this.proFlag = proFlag;
        this.diskSpace = diskSpace;
        this.onChange = onChange;
        byte[] randomBytes = PairingCrypto.randomBytes(16);
        this.token = PairingCrypto.encodeBase64Url(randomBytes);
        this.expiresAt = System.currentTimeMillis() + (12 * 60 * 60 * 1000);
        // The synchronized wrapper covers single calls only; registerGuest still locks it
        // explicitly for its compound check and add.
        Set synchronizedSet = Collections.synchronizedSet(new LinkedHashSet());
        Intrinsics.checkNotNullExpressionValue(synchronizedSet, "synchronizedSet(...)");
        this.guests = synchronizedSet;
        Set synchronizedSet2 = Collections.synchronizedSet(new HashSet());
        Intrinsics.checkNotNullExpressionValue(synchronizedSet2, "synchronizedSet(...)");
        this.knownGuests = synchronizedSet2;
        this.items = new ArrayList();
        this.filesDir = new File(dir, "files");
        this.thumbsDir = new File(dir, "thumbs");
    }

    /**
     * Guest limit not counting the host: 19 with pro status, 3 without. isPro is read on every
     * call, so a change applies to the next join.
     */
    public final int maxGuests() {
        return ((Boolean) this.proFlag.isPro()).booleanValue() ? 19 : 3;
    }

    /**
     * Validates the caller's x-guest header and returns it as the guest id used for ownership. A
     * missing header becomes an empty string, which must still pass slugPattern or the call fails
     * with 400. Non-loopback callers are counted against maxGuests, and any exception is rethrown
     * unchecked.
     */
    public final String registerGuest(HttpRequest request) {
        try {
            String str = (String) request.headers.get("x-guest");
            if (str == null) {
                str = "";
            }
            String str2 = str;
            if (!AppPatterns.slugPattern.matches(str2)) {
                throw new CodedException("bad guest id", 400);
            }
            boolean z = true;
            String str3 = request.remoteAddress;
            // Requests from the device itself (IPv4 127.x, IPv6 ::1 in either spelling, or
            // IPv4-mapped loopback) are not counted, but their id is still returned.
            if (str3.startsWith("127.") || Intrinsics.areEqual(str3, "::1") || Intrinsics.areEqual(str3, "0:0:0:0:0:0:0:1") || str3.startsWith("::ffff:127.")) {
                z = false;
            }
            boolean z2 = z;
            if (z2) {
                boolean added;
                // Locking the set makes the contains, size check and add one step, so two guests
                // joining at once cannot both take the last place.
                synchronized (this.guests) {
                    if (!this.guests.contains(str2)) {
                        added = true;
                        // An already-admitted guest skips this check, so a full room still serves
                        // its existing members.
                        if (this.guests.size() >= maxGuests()) {
                            String nextValue;
                            if (((Boolean) this.proFlag.isPro()).booleanValue()) {
                                // maxGuests() + 1 counts the host: with 19 guests the message says
                                // 20 people.
                                nextValue = "This room is full (" + (maxGuests() + 1) + " people counting the host).";
                            } else {
                                nextValue = "This room is full. A free room holds 3 guests; with Phone Bridge Pro the host can have 19.";
                            }
                            throw new CodedException(nextValue, 402);
                        }
                        this.guests.add(str2);
                    } else {
                        added = false;
                    }
                }
                // onChange runs after the lock is released and only for a newly added id, so
                // repeat requests from one guest do not fire it.
                if (added) {
                    this.onChange.invoke();
                }
            }
            return str2;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Looks up an item by its decimal index text. Non-numeric, overflowing, negative or
     * past-the-end values all end in 404, because toIntOrNull gives null or getOrNull finds
     * nothing.
     */
    public final MediaItem findItem(String str) throws CodedException {
        Number intOrNull = StringsKt.toIntOrNull(str);
        MediaItem mediaItem = null;
        if (intOrNull != null) {
            synchronized (this.items) {
                mediaItem = (MediaItem) CollectionsKt.getOrNull(this.items, intOrNull.intValue());
            }
        }
        if (mediaItem == null) {
            throw new CodedException("not found", 404);
        }
        return mediaItem;
    }

    /**
     * Copies the list under its lock so callers can iterate the snapshot while uploads keep
     * appending.
     */
    public final List listItems() {
        List list;
        synchronized (this.items) {
            list = CollectionsKt.toList(this.items);
        }
        return list;
    }

    /**
     * Checks routes in a fixed order: the root page, /list, /up and /zip, then the /thumb/, /f/
     * and /t/ patterns. Anything unmatched, including a known path with the wrong method, ends in
     * 404. query holds the parameters already split out by parseQuery.
     */
    public final HttpResponse route(HttpRequest request, String path, LinkedHashMap query) throws CodedException, IOException, JSONException {
        Map mapOf;
        Long longOrNull;
        int captureStart;
        long longOrNull2;
        boolean areEqual = Intrinsics.areEqual(request.method, "GET");
        boolean areEqual2 = Intrinsics.areEqual(request.method, "POST");
        // The root page is sent with no-store and a Content-Security-Policy that limits sources to
        // the same origin plus inline code and forbids framing.
        if (areEqual && (Intrinsics.areEqual(path, "") || Intrinsics.areEqual(path, "/"))) {
            return new HttpResponse(200, (byte[]) this.assets.payload, "text/html; charset=utf-8", MapsKt.linkedMapOf(new Pair("Cache-Control", "no-store"), new Pair("Referrer-Policy", "no-referrer"), new Pair("Content-Security-Policy", "default-src 'self'; script-src 'unsafe-inline'; style-src 'unsafe-inline'; img-src 'self' blob: data:; media-src 'self' blob:; frame-ancestors 'none'")), 0L, null, 48);
        }
        if (areEqual && Intrinsics.areEqual(path, "/list")) {
            // Listing registers the caller like every guest route, and the returned id decides
            // each item's mine flag.
            String registerGuest = registerGuest(request);
            JSONArray jSONArray = new JSONArray();
            Iterator it = listItems().iterator();
            while (it.hasNext()) {
                MediaItem mediaItem = (MediaItem) it.next();
                // thumb is sent only as a flag; the image itself is fetched from /t/<i>.
                jSONArray.put(new JSONObject().put("i", mediaItem.index).put("name", mediaItem.name).put("by", mediaItem.by).put("size", mediaItem.size).put("type", mediaItem.type).put("thumb", mediaItem.thumb != null).put("mine", Intrinsics.areEqual(mediaItem.owner, registerGuest)));
            }
            // guests counts only non-loopback guests, and max is the guest limit without the host.
            String jSONObject = new JSONObject().put("host", this.host).put("guests", this.guests.size()).put("max", maxGuests()).put("items", jSONArray).toString();
            Intrinsics.checkNotNullExpressionValue(jSONObject, "toString(...)");
            byte[] bytes = jSONObject.getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
            HttpResponse httpResponse = new HttpResponse(200, bytes, "application/json", MapsKt.mapOf(new Pair("Cache-Control", "no-store")), 0L, null, 48);
            return httpResponse;
        }
        if (areEqual2 && Intrinsics.areEqual(path, "/up")) {
            String registerGuest2 = registerGuest(request);
            HashMap hashMap = request.headers;
            String str2 = (String) hashMap.get("content-type");
            String str3 = str2 == null ? "" : str2;
            // Parameters after ';' are dropped and the type is lowercased before the pattern
            // check, e.g. 'Video/MP4; codecs=x' becomes 'video/mp4'.
            String lowerCase = StringsKt.trim(StringsKt.substringBefore(str3, ';', str3)).toString().toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
            if (!AppPatterns.mimeTypePattern.matches(lowerCase)) {
                throw new CodedException("Only photos and videos can go in a room.", 415);
            }
            // A positive Content-Length is required because saveUpload uses it for the disk-space
            // check and to reject bodies that are longer or shorter.
            String str4 = (String) hashMap.get("content-length");
            if (str4 == null) {
                longOrNull = null;
            } else {
                String obj = StringsKt.trim(str4).toString();
                longOrNull = obj == null ? null : StringsKt.toLongOrNull(obj);
            }
            if (longOrNull == null || longOrNull.longValue() <= 0) {
                throw new CodedException("length required", 411);
            }
            // The uploader label is capped at 40 characters and falls back to 'Guest' when missing
            // or not decodable; the file name is capped at 120.
            String readHeader = readHeader(request, "x-by", 40);
            if (readHeader.length() == 0) {
                readHeader = "Guest";
            }
            String readHeader2 = readHeader(request, "x-name", 120);
            long longValue = longOrNull.longValue();
            InputStream inputStream = request.bodyStream;
            if (inputStream == null) {
                throw new CodedException("upload cut short", 400);
            }
            MediaItem saveUpload = saveUpload(readHeader2, readHeader, lowerCase, longValue, registerGuest2, inputStream);
            String jSONObject2 = new JSONObject().put("i", saveUpload.index).toString();
            Intrinsics.checkNotNullExpressionValue(jSONObject2, "toString(...)");
            byte[] bytes2 = jSONObject2.getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes2, "getBytes(...)");
            return new HttpResponse(200, bytes2, "application/json", null, 0L, null, 56);
        }
        if (areEqual && Intrinsics.areEqual(path, "/zip")) {
            // i is a comma-separated list of item indices; i=0,2 selects items 0 and 2.
            String str5 = (String) query.get("i");
            Iterable parts = StringsKt.split((CharSequence) (str5 == null ? "" : str5), new char[]{','}, false, 0);
            ArrayList arrayList = new ArrayList();
            for (Object obj2 : parts) {
                String str6 = (String) obj2;
                String obj3 = StringsKt.trim(str6).toString();
                Double d = null;
                if (d == null) {
                    try {
                        // Each part is parsed as a double and compared with the item index boxed
                        // as a Double, so '2' and '2.0' both select item 2; parts that do not
                        // parse are skipped.
                        d = StringsKt.toDoubleOrNull(obj3);
                    } catch (NumberFormatException unused) {
                        d = null;
                    }
                }
                if (d != null) {
                    arrayList.add(d);
                }
            }
            // The set removes duplicates, and the selected items come out in list order, not query
            // order.
            Set set = CollectionsKt.toSet(arrayList);
            ArrayList arrayList2 = new ArrayList();
            for (Object obj4 : listItems()) {
                MediaItem obj5 = (MediaItem) obj4;
                if (set.contains(Double.valueOf(obj5.index))) {
                    arrayList2.add(obj4);
                }
            }
            ArrayList arrayList3 = arrayList2;
            // Time example: 14:30:46 gives (14 << 11) | (30 << 5) | (46 >> 1) = 28672 + 960 + 23 =
            // 29655, so seconds are stored halved. Calendar months start at zero, hence the + 1 in
            // the date.
            Calendar instance = Calendar.getInstance();
            Intrinsics.checkNotNullExpressionValue(instance, "now");
            // MS-DOS time and date fields
            int i4 = (instance.get(11) << 11) | (instance.get(12) << 5) | (instance.get(13) >> 1);
            int i5 = instance.get(5) | ((instance.get(2) + 1) << 5) | ((instance.get(1) - 1980) << 9);
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            ArrayList arrayList4 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList3, 10));
            // j is the running archive offset. Each entry adds its local header length plus its
            // size once, because compressed and uncompressed sizes are written as the same value.
            long j = 0;
            Iterator it2 = arrayList2.iterator();
            while (it2.hasNext()) {
                MediaItem mediaItem2 = (MediaItem) it2.next();
                byte[] bytes3 = mediaItem2.name.getBytes(Charsets.UTF_8);
                Intrinsics.checkNotNullExpressionValue(bytes3, "getBytes(...)");
                // local file header with a ZIP64 extra field carrying the sizes
                ByteBuffer order = ByteBuffer.allocate(bytes3.length + 50).order(ByteOrder.LITTLE_ENDIAN);
                // A fixed 30-byte header, then the name, then a 20-byte extra field (4-byte tag
                // and length plus two 8-byte sizes), which gives name length + 50. The 32-bit size
                // fields are all ones so readers take the sizes from the extra field, and flag
                // 2048 marks the name as UTF-8.
                order.putInt(0, 67324752);
                order.putShort(4, (short) 45);
                order.putShort(6, (short) 2048);
                order.putShort(10, (short) i4);
                order.putShort(12, (short) i5);
                // The CRC was computed during upload, so the header is complete before any file
                // data is read.
                order.putInt(14, (int) mediaItem2.crc);
                order.putInt(18, -1);
                order.putInt(22, -1);
                order.putShort(26, (short) bytes3.length);
                order.putShort(28, (short) 20);
                ((Buffer) order).position(30);
                order.put(bytes3);
                order.putShort(bytes3.length + 30, (short) 1);
                order.putShort(bytes3.length + 32, (short) 16);
                long j2 = mediaItem2.size;
                order.putLong(bytes3.length + 34, j2);
                order.putLong(bytes3.length + 42, j2);
                // central directory entry with a ZIP64 extra field carrying sizes and offset
                ByteBuffer order2 = ByteBuffer.allocate(bytes3.length + 74).order(ByteOrder.LITTLE_ENDIAN);
                // A central entry is 46 fixed bytes, the name and a 28-byte extra field holding
                // both sizes and the local header offset, which gives name length + 74. The offset
                // field at 42 is all ones so the real offset is read from the extra field.
                order2.putInt(0, 33639248);
                order2.putShort(4, (short) 45);
                order2.putShort(6, (short) 45);
                order2.putShort(8, (short) 2048);
                order2.putShort(12, (short) i4);
                order2.putShort(14, (short) i5);
                order2.putInt(16, (int) mediaItem2.crc);
                order2.putInt(20, -1);
                order2.putInt(24, -1);
                order2.putShort(28, (short) bytes3.length);
                order2.putShort(30, (short) 28);
                order2.putInt(42, -1);
                ((Buffer) order2).position(46);
                order2.put(bytes3);
                order2.putShort(bytes3.length + 46, (short) 1);
                order2.putShort(bytes3.length + 48, (short) 24);
                order2.putLong(bytes3.length + 50, j2);
                order2.putLong(bytes3.length + 58, j2);
                // Here j still holds this entry's local header offset; it is advanced only after
                // both headers are built.
                order2.putLong(bytes3.length + 66, j);
                byteArrayOutputStream.write(order2.array());
                // A 9-byte name and a 1000-byte file move the offset by 59 + 1000 = 1059.
                j += order.capacity() + j2;
                byte[] array = order.array();
                // Each local header is paired with its item for ZipArchive, while the central
                // entries accumulate separately in byteArrayOutputStream.
                arrayList4.add(new Pair(array, mediaItem2));
            }
            byte[] byteArray = byteArrayOutputStream.toByteArray();
            // ZIP64 end of central directory record, its locator and the classic end record
            ByteBuffer order3 = ByteBuffer.allocate(98).order(ByteOrder.LITTLE_ENDIAN);
            // These 98 bytes are a 56-byte ZIP64 end record, a 20-byte locator at 56 and a 22-byte
            // classic end record at 76, whose count, size and offset fields are all ones. The
            // central directory starts at offset j, and the locator points at j plus the directory
            // length.
            order3.putInt(0, 101075792);
            order3.putLong(4, 44L);
            order3.putShort(12, (short) 45);
            order3.putShort(14, (short) 45);
            order3.putLong(24, arrayList3.size());
            order3.putLong(32, arrayList3.size());
            order3.putLong(40, byteArray.length);
            order3.putLong(48, j);
            order3.putInt(56, 117853008);
            order3.putLong(64, byteArray.length + j);
            order3.putInt(72, 1);
            order3.putInt(76, 101010256);
            order3.putShort(84, (short) -1);
            order3.putShort(86, (short) -1);
            order3.putInt(88, -1);
            order3.putInt(92, -1);
            byte[] array2 = order3.array();
            Intrinsics.checkNotNullExpressionValue(array2, "array(...)");
            // With one entry, a 9-byte name and a 1000-byte file, this gives 1059 + 83 + 98 = 1240
            // bytes.
            long totalLength = 98 + (j + byteArray.length);
            ZipArchive zipArchive = new ZipArchive(arrayList4, ArraysKt.plus(byteArray, array2), totalLength);
            // The archive is assembled before this check, so an empty or unmatched selection does
            // the header work first and then fails with 404.
            if (arrayList4.isEmpty()) {
                throw new CodedException("Nothing to save.", 404);
            }
            // No body bytes are passed; the response carries totalLength and a callback built from
            // zipArchive and this server.
            return new HttpResponse(200, null, "application/zip", MapsKt.linkedMapOf(new Pair("Cache-Control", "no-store"), new Pair("Content-Disposition", "attachment; filename=\"Phone Bridge room.zip\"")), totalLength, new MultiActionCallback(zipArchive, 1, this), 2);
        }
        Pattern compile = Pattern.compile("^/thumb/(\\d+)$");
        Intrinsics.checkNotNullExpressionValue(compile, "compile(...)");
        Intrinsics.checkNotNullExpressionValue(path, "input");
        MatchResult regex2 = null;
        MatchResult match = new Regex(compile).matchEntire(path);
        // A POST to /thumb/<i> sets a thumbnail. Only the item's uploader may set it, and the
        // registerGuest call also counts the caller as a guest.
        if (match != null && areEqual2) {
            MediaItem findItem = findItem(match.getGroupValues().get(1));
            if (!Intrinsics.areEqual(findItem.owner, registerGuest(request))) {
                throw new CodedException("not your upload", 403);
            }
            ByteArrayOutputStream byteArrayOutputStream2 = new ByteArrayOutputStream();
            // The body is read in 16 KiB chunks; once more than 262,144 bytes (256 KiB) are
            // buffered, the request fails with 400.
            byte[] bArr = new byte[16384];
            InputStream inputStream2 = request.bodyStream;
            if (inputStream2 == null) {
                // Falls back to the already-buffered body when no stream is attached.
                inputStream2 = new ByteArrayInputStream(request.body);
            }
            while (true) {
                int read = inputStream2.read(bArr);
                if (read < 0) {
                    break;
                }
                byteArrayOutputStream2.write(bArr, 0, read);
                if (byteArrayOutputStream2.size() > 262144) {
                    throw new CodedException("bad request", 400);
                }
            }
            byte[] byteArray2 = byteArrayOutputStream2.toByteArray();
            // JPEG start-of-image marker FF D8
            if (byteArray2.length < 2 || byteArray2[0] != -1 || byteArray2[1] != -40) {
                throw new CodedException("JPEG only", 415);
            }
            this.thumbsDir.mkdirs();
            // The file is named <index>.jpg, so a second thumbnail for the same item replaces the
            // first.
            File file = new File(this.thumbsDir, findItem.index + ".jpg");
            FilesKt.writeBytes(file, byteArray2);
            findItem.thumb = file;
            byte[] bytes4 = "{\"ok\":true}".getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes4, "getBytes(...)");
            return new HttpResponse(200, bytes4, null, null, 0L, null, 56);
        }
        Pattern compile2 = Pattern.compile("^/f/(\\d+)$");
        Intrinsics.checkNotNullExpressionValue(compile2, "compile(...)");
        MatchResult match2 = new Regex(compile2).matchEntire(path);
        if (match2 != null && areEqual) {
            MediaItem findItem2 = findItem(match2.getGroupValues().get(1));
            // Any dl parameter, even with an empty value, makes the response an attachment.
            boolean containsKey = query.containsKey("dl");
            long length = findItem2.file.length();
            Map linkedMapOf = MapsKt.linkedMapOf(new Pair("Accept-Ranges", "bytes"), new Pair("X-Content-Type-Options", "nosniff"), new Pair("Content-Security-Policy", "sandbox"), new Pair("Cache-Control", "private, max-age=3600"));
            if (containsKey) {
                String encode = URLEncoder.encode(findItem2.name, "UTF-8");
                Intrinsics.checkNotNullExpressionValue(encode, "encode(...)");
                // URLEncoder produces form encoding, so '+' becomes %20 and the characters !'()~
                // are unescaped again, leaving a percent-encoded UTF-8 filename* value.
                linkedMapOf.put("Content-Disposition", "attachment; filename*=UTF-8''".concat(encode.replace("+", "%20").replace("%21", "!").replace("%27", "'").replace("%28", "(").replace("%29", ")").replace("%7E", "~")));
            }
            // j3 is the last byte index. For an empty file it is -1, so a request without a range
            // returns 200 with length 0.
            long j3 = length - 1;
            Regex rangeParser = AppPatterns.rangePattern;
            String str7 = (String) request.headers.get("range");
            MatchResult parse = rangeParser.matchEntire(str7 == null ? "" : str7);
            // Without a matching Range header, or with both groups empty, the whole file is sent
            // with status 200.
            if (parse == null || (parse.getGroupValues().get(1).length() <= 0 && parse.getGroupValues().get(2).length() <= 0)) {
                captureStart = 200;
                longOrNull2 = 0;
            } else {
                String str8 = parse.getGroupValues().get(1);
                String str9 = parse.getGroupValues().get(2);
                if (str8.length() > 0) {
                    Long longOrNull3 = StringsKt.toLongOrNull(str8);
                    // A start that does not parse becomes Long.MAX_VALUE, which exceeds any end
                    // and leads to 416.
                    longOrNull2 = longOrNull3 == null ? Long.MAX_VALUE : longOrNull3.longValue();
                    if (str9.length() > 0) {
                        Long longOrNull4 = StringsKt.toLongOrNull(str9);
                        // The end is clamped to the last byte, so with length 1000 the range
                        // bytes=500-2000 serves 500-999.
                        j3 = Math.min(longOrNull4 == null ? Long.MAX_VALUE : longOrNull4.longValue(), j3);
                    }
                } else {
                    // suffix range: the last N bytes
                    Intrinsics.checkNotNullExpressionValue(str9, "s");
                    // On a 1000-byte file bytes=-200 starts at 800. A suffix longer than the file,
                    // or one that does not parse, starts at 0, and -0 starts at 1000, which gives
                    // 416.
                    Long longOrNull5 = StringsKt.toLongOrNull(str9);
                    longOrNull2 = Math.max(0L, length - (longOrNull5 == null ? Long.MAX_VALUE : longOrNull5.longValue()));
                }
                // For example bytes=1000- on a 1000-byte file, or any range on an empty file, gets
                // 416 with the total length.
                if (longOrNull2 > j3) {
                    return new HttpResponse(416, null, null, MapsKt.mapOf(new Pair("Content-Range", "bytes */" + length)), 0L, null, 50);
                }
                linkedMapOf.put("Content-Range", "bytes " + longOrNull2 + "-" + j3 + "/" + length);
                captureStart = 206;
            }
            // The length is end - start + 1, so 100-999 gives 900 bytes, and FileRangeWriter
            // receives the same start and count.
            return new HttpResponse(captureStart, null, findItem2.type, linkedMapOf, (j3 - longOrNull2) + 1, new FileRangeWriter(this, findItem2, longOrNull2, (j3 - longOrNull2) + 1), 2);
        }
        Pattern compile3 = Pattern.compile("^/t/(\\d+)$");
        Intrinsics.checkNotNullExpressionValue(compile3, "compile(...)");
        regex2 = new Regex(compile3).matchEntire(path);
        // Only GET /t/<i> remains; every other path or method gets 404.
        if (regex2 == null || !areEqual) {
            throw new CodedException("not found", 404);
        }
        File file2 = findItem(regex2.getGroupValues().get(1)).thumb;
        if (file2 == null) {
            throw new CodedException("no thumbnail", 404);
        }
        // The thumbnail is read whole; route accepts at most 256 KiB when it is uploaded.
        byte[] readBytes = FilesKt.readBytes(file2);
        mapOf = MapsKt.linkedMapOf(new Pair("Cache-Control", "private, max-age=3600"), new Pair("X-Content-Type-Options", "nosniff"));
        return new HttpResponse(200, readBytes, "image/jpeg", mapOf, 0L, null, 48);
    }

    /**
     * Streams one upload to a hidden part file, checks its length, then moves it to its final name
     * and appends the item. The parameters are the requested name, uploader label, media type,
     * declared length, owner id and body stream. A negative length skips the size cap and the
     * final length check, and on any failure the part file is deleted and nothing is appended.
     */
    public final MediaItem saveUpload(String str, String str2, String str3, long j, String str4, InputStream inputStream) throws CodedException, IOException {
        String str5;
        MediaItem mediaItem;
        try {
            // Only the last segment of the sanitized name is kept. If sanitizing throws, the name
            // becomes 'photo N' with N one past the current item count, e.g. 'photo 4' when three
            // items exist.
            str5 = CollectionsKt.last(PairingCrypto.sanitizePath(str));
        } catch (Exception unused) {
            int size;
            synchronized (this.items) {
                size = this.items.size();
            }
            str5 = "photo " + (size + 1);
        }
        // Checked before the directory is created, so a closed room rejects uploads without
        // touching the disk.
        if (this.closed) {
            throw new CodedException(AppPatterns.roomEndedMessage, 404);
        }
        this.filesDir.mkdirs();
        // At least 1 GiB (1,073,741,824 bytes) must remain after the upload. With 1.5 GiB free, a
        // 600 MiB upload would leave about 0.91 GiB, so it fails with 507.
        if (((Number) this.diskSpace.invoke(this.filesDir)).longValue() - Math.max(j, 0L) < 1073741824L) {
            throw new CodedException(Translations.format("The host is out of space.", new Object[0]), 507);
        }
        // hidden temporary part file, moved into place once complete
        File file = new File(this.filesDir, "." + AppViewModel.hex(PairingCrypto.randomBytes(6)) + ".pbpart");
        // The part file name starts with a dot and carries random hex, so each upload writes its
        // own file and unfinished data never sits under the final name.
        try {
            CRC32 crc32 = new CRC32();
            byte[] bArr = new byte[65536];
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            long j2 = 0;
            try {
                while (true) {
                    int read;
                    try {
                        // A read error is reported as an incomplete upload (400) rather than
                        // propagated as an IOException.
                        read = inputStream.read(bArr);
                    } catch (IOException unused2) {
                        throw new CodedException("upload cut short", 400);
                    }
                    if (read < 0) {
                        break;
                    }
                    j2 += read;
                    // The upload stops as soon as the count passes the declared length, so a body
                    // longer than Content-Length is never fully written.
                    if (j >= 0 && j2 > j) {
                        throw new CodedException("too big", 413);
                    }
                    // Checked on every chunk, so ending the room stops an upload within one 64 KiB
                    // read.
                    if (this.closed) {
                        throw new CodedException("upload cut short", 400);
                    }
                    // The CRC covers exactly the bytes written and is stored on the item for the
                    // ZIP headers, which need it before any data is sent.
                    crc32.update(bArr, 0, read);
                    fileOutputStream.write(bArr, 0, read);
                }
            } catch (Throwable th) {
                kotlin.io.CloseableKt.closeFinally(fileOutputStream, th);
                throw th;
            }
            // closeFinally closes the stream; on the failure path it attaches any close error to
            // the original exception.
            kotlin.io.CloseableKt.closeFinally(fileOutputStream, null);
            // A short body, or a room closed during the final read, fails here before the file is
            // moved.
            if ((j >= 0 && j2 != j) || this.closed) {
                throw new CodedException("upload cut short", 400);
            }
            File file5 = AppPatterns.createUniqueFile(new File(this.filesDir, str5));
            // The file is moved before the item is added, so a listed item always has its file at
            // its recorded path.
            Files.move(file.toPath(), file5.toPath(), StandardCopyOption.REPLACE_EXISTING);
            synchronized (this.items) {
                String name = file5.getName();
                Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
                // The index is the list size read under the same lock as the add, which keeps each
                // index equal to its position for findItem.
                mediaItem = new MediaItem(this.items.size(), name, str2, j2, str3, file5, crc32.getValue(), str4);
                this.items.add(mediaItem);
            }
            this.onChange.invoke();
        } catch (Throwable th) {
            file.delete();
            throw th;
        }
        file.delete();
        return mediaItem;
    }

    /**
     * Writes count bytes of file, starting at offset start, to the stream in reads of up to 64
     * KiB. If the file ends first it throws IOException('file shrank'). The file is closed on
     * every path, and any exception, checked ones included, is rethrown unchecked through
     * sneakyThrow.
     */
    public static final void copyRange(File file, long j, long j2, OutputStream outputStream) {
        try {
            RandomAccessFile randomAccessFile = new RandomAccessFile(file, "r");
            try {
                randomAccessFile.seek(j);
                byte[] bArr = new byte[65536];
                while (j2 > 0) {
                    // The min limits each read to the bytes still owed, so the cast to int cannot
                    // overflow.
                    int read = randomAccessFile.read(bArr, 0, (int) Math.min(65536, j2));
                    if (read < 0) {
                        throw new IOException("file shrank");
                    }
                    outputStream.write(bArr, 0, read);
                    j2 -= read;
                }
            } catch (Throwable th) {
                kotlin.io.CloseableKt.closeFinally(randomAccessFile, th);
                throw th;
            }
            kotlin.io.CloseableKt.closeFinally(randomAccessFile, null);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Parses the query part of a URL or path into an insertion-ordered map. Text after the first
     * '?' and before '#' is split on '&' and empty segments are dropped. A segment without '='
     * maps to an empty value, and a repeated key keeps its last value. For example
     * '/zip?i=0%2C2&dl#x' gives {i='0,2', dl=''}.
     */
    public static final LinkedHashMap parseQuery(String str) {
        String query = StringsKt.substringAfter(str, '?', "");
        Iterable parts = StringsKt.split(StringsKt.substringBefore(query, '#', query), new char[]{'&'}, false, 0);
        ArrayList arrayList = new ArrayList();
        for (Object obj : parts) {
            if (((String) obj).length() > 0) {
                arrayList.add(obj);
            }
        }
        ArrayList arrayList2 = arrayList;
        // Capacity is sized for the segment count, with 16 as the floor.
        int capacityFor = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(arrayList2, 10));
        if (capacityFor < 16) {
            capacityFor = 16;
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap(capacityFor);
        Iterator it = arrayList2.iterator();
        while (it.hasNext()) {
            String str2 = (String) it.next();
            String substringBefore = StringsKt.substringBefore(str2, '=', str2);
            String substringAfter = StringsKt.substringAfter(str2, '=', "");
            try {
                // URLDecoder also turns '+' into a space; text it cannot decode is kept as
                // written.
                substringBefore = URLDecoder.decode(substringBefore, "UTF-8");
            } catch (Exception unused) {
            }
            try {
                substringAfter = URLDecoder.decode(substringAfter, "UTF-8");
            } catch (Exception unused2) {
            }
            linkedHashMap.put(substringBefore, substringAfter);
        }
        return linkedHashMap;
    }

    /**
     * Returns the named header percent-decoded, trimmed and cut to at most i characters, with
     * other characters, '+' included, passed through unchanged. A truncated '%', a non-hex escape
     * or bytes that are not valid UTF-8 make the whole result empty rather than partly decoded.
     * For example 'Caf%C3%A9' gives 'Café', while '50%' and '%E2%82' give an empty string.
     */
    public static final String readHeader(HttpRequest httpRequest, String str, int i) {
        String str2 = (String) httpRequest.headers.get(str);
        String result = "";
        if (str2 == null) {
            str2 = "";
        }
        StringBuilder builder = new StringBuilder();
        String decoded = null;
        int pos = 0;
        decode:
        while (true) {
            if (pos >= str2.length()) {
                decoded = builder.toString();
                break;
            }
            if (str2.charAt(pos) != '%') {
                builder.append(str2.charAt(pos));
                pos++;
                continue;
            }
            // a run of %XX escapes is decoded as one strict UTF-8 byte sequence
            ByteArrayOutputStream escaped = new ByteArrayOutputStream();
            // Consecutive escapes are gathered so that a multi-byte character such as %C3%A9 is
            // decoded as one byte sequence.
            while (pos < str2.length() && str2.charAt(pos) == '%') {
                if (pos + 2 >= str2.length()) {
                    break decode;
                }
                int high = Character.digit(str2.charAt(pos + 1), 16);
                int low = Character.digit(str2.charAt(pos + 2), 16);
                if (high < 0 || low < 0) {
                    break decode;
                }
                escaped.write(high * 16 + low);
                pos += 3;
            }
            try {
                // A fresh decoder reports malformed input instead of replacing it, and the break
                // that follows leaves decoded null, so the result is empty.
                builder.append(Charsets.UTF_8.newDecoder().decode(ByteBuffer.wrap(escaped.toByteArray())));
            } catch (CharacterCodingException unused) {
                break;
            }
        }
        if (decoded != null) {
            String obj = StringsKt.trim(decoded).toString();
            if (obj != null) {
                result = StringsKt.take(obj, i);
            }
        }
        return result;
    }

    /**
     * Rethrows any Throwable without declaring it, since the cast to T is unchecked and erased. It
     * never returns; the RuntimeException return type lets callers write throw sneakyThrow(th).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
