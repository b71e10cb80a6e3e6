// Backend replacement: one parsed request (query and multipart text parts as params, file parts, raw body).
package com.mirozo.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Req {
    public static class Part {
        public String name, fileName, type;
        public byte[] bytes;
    }

    public final String method, path;
    public final boolean v5;
    public final Map<String, List<String>> params = new LinkedHashMap<>();
    public final Map<String, Part> files = new LinkedHashMap<>();
    public final HttpExchange ex;
    public byte[] body;

    Req(HttpExchange ex) throws IOException {
        this.ex = ex;
        method = ex.getRequestMethod();
        path = ex.getRequestURI().getPath();
        v5 = path.startsWith("/v5/") || path.startsWith("/im/") || path.startsWith("/socket/")
                || path.startsWith("/cheat/") || path.startsWith("/update/");
        String q = ex.getRequestURI().getRawQuery();
        if (q != null) for (String kv : q.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            add(dec(i < 0 ? kv : kv.substring(0, i)), i < 0 ? "" : dec(kv.substring(i + 1)));
        }
        body = ex.getRequestBody().readAllBytes();
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        if (ct != null && ct.startsWith("multipart/")) parseMultipart(ct.substring(ct.indexOf("boundary=") + 9).replace("\"", ""));
    }

    private static String dec(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private void add(String k, String v) {
        params.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
    }

    private void parseMultipart(String boundary) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2;
            int next = indexOf(body, delim, start);
            int hdrEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (next < 0 || hdrEnd < 0) break;
            Part p = new Part();
            for (String h : new String(body, start, hdrEnd - start, StandardCharsets.UTF_8).split("\r\n")) {
                String lh = h.toLowerCase();
                if (lh.startsWith("content-disposition")) {
                    p.name = attr(h, "name");
                    p.fileName = attr(h, "filename");
                } else if (lh.startsWith("content-type:")) {
                    p.type = h.substring(13).trim();
                }
            }
            p.bytes = Arrays.copyOfRange(body, hdrEnd + 4, next - 2);
            if (p.fileName == null) add(p.name, new String(p.bytes, StandardCharsets.UTF_8));
            else files.put(p.name, p);
            pos = next;
        }
    }

    private static String attr(String h, String a) {
        int i = h.indexOf(" " + a + "=\"");
        if (i < 0) i = h.indexOf(";" + a + "=\"");
        if (i < 0) return null;
        int s = i + a.length() + 3;
        return h.substring(s, h.indexOf('"', s));
    }

    private static int indexOf(byte[] b, byte[] d, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= b.length - d.length; i++) {
            for (int j = 0; j < d.length; j++) if (b[i + j] != d[j]) continue outer;
            return i;
        }
        return -1;
    }

    public boolean has(String k) {
        List<String> v = params.get(k);
        return v != null && !v.isEmpty() && !v.get(0).isEmpty();
    }

    public String s(String k) {
        return has(k) ? params.get(k).get(0) : null;
    }

    public List<String> all(String k) {
        return params.getOrDefault(k, new ArrayList<>());
    }

    public long l(String k) {
        try {
            return has(k) ? (long) Double.parseDouble(s(k)) : 0;
        } catch (NumberFormatException e) {
            throw new Fail(400, "参数" + k + "格式错误");
        }
    }

    public int i(String k) {
        return (int) l(k);
    }

    public double d(String k) {
        return has(k) ? Double.parseDouble(s(k)) : 0;
    }

    public boolean b(String k) {
        return "true".equals(s(k)) || "1".equals(s(k));
    }

    /** A required param. */
    public String need(String k) {
        if (!has(k)) throw new Fail(400, "缺少参数" + k);
        return s(k);
    }

    public String header(String k) {
        return ex.getRequestHeaders().getFirst(k);
    }

    public JsonObject json() {
        try {
            return JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new Fail(400, "请求体不是JSON");
        }
    }
}
