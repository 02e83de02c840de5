// Stand-in for Qiniu's upload host and the app backend's qn/token
// (com.normero.lib.thirdutils.upload_file.TokenService, used by ImageUploader with the Qiniu SDK).
package com.normero.apiserver;

import com.google.gson.JsonObject;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * qn/token issues an upload token in the form the Qiniu SDK parses ("accessKey:sign:policy", the
 * policy being URL-safe base64 JSON with scope and deadline); the SDK's form upload (multipart POST
 * to "/" with token, key, file, crc32 and x: fields) is checked against the issued tokens, stored
 * and answered as Qiniu does: 200 with {"key", "hash"} as application/json and an X-Reqid header
 * (ResponseInfo.isOK() needs status 200, no error and a reqId or a JSON body). Errors answer
 * {"error": ...}, which the SDK reads. GET /files/{key} serves the stored bytes.
 */
final class UploadRoutes implements ApiServer.Area {

    /** Table of issued tokens: {token, user_id, deadline (seconds)}. */
    static final String TOKENS = "upload_tokens";
    static final String BUCKET = "normero";
    static final String ACCESS_KEY = "normero-local";
    /** Token lifetime in seconds. */
    static final long TOKEN_TTL = 3600;
    /** Qiniu's etag block size. */
    private static final int BLOCK = 4 * 1024 * 1024;

    /**
     * The signing key is random for each run, and uploads never check a token's signature: a token
     * passes only when its whole string matches a row this server issued. Qiniu, unlike this stub,
     * verifies the signature against the account's secret key.
     */
    private static final byte[] SECRET = new byte[20];

    static {
        new SecureRandom().nextBytes(SECRET);
    }

    @Override
    public void register(ApiServer server) {
        server.get("qn/token", UploadRoutes::token);
        server.post("/", UploadRoutes::upload);
        server.get("/files/{key...}", UploadRoutes::file);
    }

    /**
     * GET qn/token (signed in): TokenModel {token, domin}. ImageUploader builds a file's address
     * as "http://" + domin + "/" + key, so domin is "127.0.0.1:<port>/files".
     */
    static Object token(Req req) throws Exception {
        JsonObject user = req.user();
        long deadline = System.currentTimeMillis() / 1000 + TOKEN_TTL;
        JsonObject policy = new JsonObject();
        policy.addProperty("scope", BUCKET);
        policy.addProperty("deadline", deadline);
        String encoded = b64(policy.toString().getBytes(StandardCharsets.UTF_8));
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(SECRET, "HmacSHA1"));
        String sign = b64(mac.doFinal(encoded.getBytes(StandardCharsets.UTF_8)));
        String token = ACCESS_KEY + ":" + sign + ":" + encoded;

        JsonObject row = new JsonObject();
        row.addProperty("token", token);
        row.addProperty("user_id", Store.str(user, "user_id"));
        row.addProperty("deadline", deadline);
        req.store().insert(TOKENS, null, row);

        String host = req.server().url().replaceFirst("^http://", "");
        JsonObject out = new JsonObject();
        out.addProperty("token", token);
        out.addProperty("domin", host + "files");
        return out;
    }

    /** POST / : Qiniu's form upload. */
    static Object upload(Req req) throws Exception {
        String reqId = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        Map<String, Part> form = parseMultipart(req.contentType(), req.bytes());
        if (form == null) {
            throw qiniuError(400, "multipart/form-data body expected", reqId);
        }
        Part tokenPart = form.get("token");
        String token = tokenPart == null ? "" : tokenPart.text().trim();
        JsonObject issued = req.store().findBy(TOKENS, "token", token);
        if (token.isEmpty() || issued == null) {
            throw qiniuError(401, "bad token", reqId);
        }
        if (Store.num(issued, "deadline", 0) < System.currentTimeMillis() / 1000) {
            throw qiniuError(401, "expired token", reqId);
        }
        Part file = form.get("file");
        if (file == null || file.filename == null) {
            throw qiniuError(400, "file is required", reqId);
        }
        Part crcPart = form.get("crc32");
        if (crcPart != null && !crcPart.text().trim().isEmpty()) {
            CRC32 crc = new CRC32();
            crc.update(file.data);
            if (!crcPart.text().trim().equals(String.valueOf(crc.getValue()))) {
                throw qiniuError(406, "crc32 not match", reqId);
            }
        }
        String hash = etag(file.data);
        Part keyPart = form.get("key");
        String key = keyPart == null ? hash : keyPart.text();
        // Storing under a key that already holds bytes replaces them here. Qiniu, with a token
        // whose scope names only the bucket, refuses to overwrite an existing key that has
        // different content.
        req.store().putBlob(key, file.data, file.contentType);

        JsonObject out = new JsonObject();
        out.addProperty("key", key);
        out.addProperty("hash", hash);
        return Reply.json(200, out).header("X-Reqid", reqId);
    }

    /** GET /files/{key...}: the stored bytes. */
    static Object file(Req req) throws IOException {
        Store.Blob blob = req.store().blob(req.param("key"));
        if (blob == null) {
            throw ApiError.notFound("文件不存在");
        }
        byte[] bytes = blob.bytes();
        String type = blob.contentType();
        if (type == null || type.isEmpty() || type.startsWith("application/octet-stream")) {
            String guessed = URLConnection.guessContentTypeFromStream(new ByteArrayInputStream(bytes));
            type = guessed != null ? guessed : "application/octet-stream";
        }
        return Reply.bytes(200, type, bytes);
    }

    private static ApiError qiniuError(int status, String message, String reqId) {
        JsonObject body = new JsonObject();
        body.addProperty("error", message);
        return new ApiError(Reply.json(status, body).header("X-Reqid", reqId));
    }

    /** Qiniu's etag: 0x16 + sha1(data) up to 4 MB, else 0x96 + sha1(sha1 of each 4 MB block). */
    static String etag(byte[] data) throws NoSuchAlgorithmException {
        byte[] out;
        if (data.length <= BLOCK) {
            byte[] sha = MessageDigest.getInstance("SHA-1").digest(data);
            out = new byte[21];
            out[0] = 0x16;
            System.arraycopy(sha, 0, out, 1, 20);
        } else {
            MessageDigest all = MessageDigest.getInstance("SHA-1");
            for (int off = 0; off < data.length; off += BLOCK) {
                byte[] block = Arrays.copyOfRange(data, off, Math.min(data.length, off + BLOCK));
                all.update(MessageDigest.getInstance("SHA-1").digest(block));
            }
            out = new byte[21];
            out[0] = (byte) 0x96;
            System.arraycopy(all.digest(), 0, out, 1, 20);
        }
        return b64(out);
    }

    private static String b64(byte[] bytes) {
        return Base64.getUrlEncoder().encodeToString(bytes);
    }

    // ---- multipart/form-data ----

    static final class Part {
        String filename;
        String contentType;
        byte[] data;

        String text() {
            return new String(data, StandardCharsets.UTF_8);
        }
    }

    private static final Pattern BOUNDARY = Pattern.compile("boundary=(?:\"([^\"]+)\"|([^;\\s]+))", Pattern.CASE_INSENSITIVE);
    private static final Pattern NAME = Pattern.compile("[;\\s]name=\"([^\"]*)\"", Pattern.CASE_INSENSITIVE);
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"", Pattern.CASE_INSENSITIVE);

    /** The form's parts by name, or null when the body is not multipart/form-data. */
    static Map<String, Part> parseMultipart(String contentType, byte[] body) {
        if (!contentType.toLowerCase().startsWith("multipart/form-data")) {
            return null;
        }
        Matcher m = BOUNDARY.matcher(contentType);
        if (!m.find()) {
            return null;
        }
        byte[] delim = ("--" + (m.group(1) != null ? m.group(1) : m.group(2))).getBytes(StandardCharsets.ISO_8859_1);
        byte[] crlfDelim = new byte[delim.length + 2];
        crlfDelim[0] = '\r';
        crlfDelim[1] = '\n';
        System.arraycopy(delim, 0, crlfDelim, 2, delim.length);

        Map<String, Part> parts = new LinkedHashMap<>();
        int pos = indexOf(body, delim, 0);
        if (pos < 0) {
            return parts;
        }
        pos += delim.length;
        while (pos + 1 < body.length && !(body[pos] == '-' && body[pos + 1] == '-')) {
            // skip the line end after the delimiter
            int lineEnd = indexOf(body, new byte[]{'\r', '\n'}, pos);
            if (lineEnd < 0) {
                break;
            }
            int headersStart = lineEnd + 2;
            int headersEnd = indexOf(body, new byte[]{'\r', '\n', '\r', '\n'}, headersStart);
            if (headersEnd < 0) {
                break;
            }
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            int dataStart = headersEnd + 4;
            int next = indexOf(body, crlfDelim, dataStart);
            if (next < 0) {
                break;
            }
            Part part = new Part();
            part.data = Arrays.copyOfRange(body, dataStart, next);
            String name = null;
            for (String line : headers.split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    Matcher nm = NAME.matcher(line);
                    if (nm.find()) {
                        name = nm.group(1);
                    }
                    Matcher fm = FILENAME.matcher(line);
                    if (fm.find()) {
                        part.filename = fm.group(1);
                    }
                } else if (lower.startsWith("content-type:")) {
                    part.contentType = line.substring("content-type:".length()).trim();
                }
            }
            if (name != null) {
                parts.putIfAbsent(name, part);
            }
            pos = next + crlfDelim.length;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
