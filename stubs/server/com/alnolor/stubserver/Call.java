package com.alnolor.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's server (see StubServer): one HTTP request to an endpoint.
 * Parameters come from the query string, a form body (urlencoded or multipart) or, failing
 * those, the request headers; the caller is the user whose session the COMMON_HASH and
 * RAW_HASH headers name.
 */
public class Call {
    public final StubServer server;
    public final String path;
    private final Map<String, String> params = new HashMap<String, String>();
    private final Map<String, String> headers = new HashMap<String, String>();
    private byte[] file;

    Call(StubServer server, String path) {
        this.server = server;
        this.path = path;
    }

    static Call read(StubServer server, HttpExchange ex) throws IOException {
        Call call = new Call(server, ex.getRequestURI().getPath());
        for (Map.Entry<String, List<String>> e : ex.getRequestHeaders().entrySet()) {
            if (!e.getValue().isEmpty()) {
                call.headers.put(e.getKey().toLowerCase(), e.getValue().get(0));
            }
        }
        call.parseForm(ex.getRequestURI().getRawQuery());
        byte[] body = readAll(ex.getRequestBody());
        String type = call.headers.get("content-type");
        if (type != null && type.startsWith("multipart/form-data")) {
            call.parseMultipart(body, type.substring(type.indexOf("boundary=") + 9));
        } else if (body.length > 0) {
            call.parseForm(new String(body, StandardCharsets.UTF_8));
        }
        return call;
    }

    public Records records() {
        return server.records();
    }

    /** The parameter, or null. */
    public String param(String name) {
        String value = params.get(name);
        return value != null ? value : headers.get(name.toLowerCase());
    }

    public String param(String name, String def) {
        String value = param(name);
        return value == null || value.length() == 0 ? def : value;
    }

    public long longParam(String name) {
        try {
            return Long.parseLong(param(name, "0").trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A parameter holding a JSON object; a missing one is an empty object. */
    public JsonObject json(String name) throws ApiError {
        String value = param(name);
        if (value == null || value.trim().length() == 0) {
            return new JsonObject();
        }
        try {
            JsonElement element = JsonParser.parseString(value);
            if (element.isJsonObject()) {
                return element.getAsJsonObject();
            }
        } catch (RuntimeException e) {
            // falls through to the error below
        }
        throw new ApiError(-1, "参数格式错误");
    }

    /** The uploaded file's bytes, or null. */
    public byte[] file() {
        return file;
    }

    /** The logged-in user, or null. */
    public Map<String, Object> user() {
        return server.userOfSession(headers.get("common_hash"), headers.get("raw_hash"));
    }

    public Map<String, Object> requireUser() throws ApiError {
        Map<String, Object> user = user();
        if (user == null) {
            throw ApiError.notLogin();
        }
        return user;
    }

    private void parseForm(String form) throws IOException {
        if (form == null || form.length() == 0) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    private void parseMultipart(byte[] body, String boundary) {
        // ISO-8859-1 keeps every byte as one char, so the file bytes survive the split
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary;
        for (String part : text.split(java.util.regex.Pattern.quote(delimiter))) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0) {
                continue;
            }
            String head = part.substring(0, headEnd);
            String content = part.substring(headEnd + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            int nameAt = head.indexOf("name=\"");
            if (nameAt < 0) {
                continue;
            }
            String name = head.substring(nameAt + 6, head.indexOf('"', nameAt + 6));
            if (head.contains("filename=\"")) {
                file = bytes;
            } else {
                params.put(name, new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
