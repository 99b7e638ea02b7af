// Part of the backend API stand-in (see ApiServer): the plain web pages the config points at (news, news
// detail, map, calculator, help-find, privacy, agreement), the uploaded avatars, the update file, and
// placeholder images (/img/<name>.png, one solid colour picked from the name).
package apistub;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

final class Pages {
    private Pages() {
    }

    static void serve(ApiServer s, HttpExchange ex, String path, Map<String, String> q) throws IOException {
        if (path.startsWith("/img/") && path.endsWith(".png")) {
            ApiServer.send(ex, 200, "image/png", png(path.substring(5, path.length() - 4)));
        } else if (path.startsWith("/upload/") && s.uploads.containsKey(path.substring(8))) {
            ApiServer.send(ex, 200, path.endsWith(".png") ? "image/png" : "image/jpeg", s.uploads.get(path.substring(8)));
        } else if (path.startsWith("/download/") && s.apk != null) {
            ApiServer.send(ex, 200, "application/vnd.android.package-archive", s.apk);
        } else {
            String html = page(s, path, q);
            if (html == null) {
                ApiServer.send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            } else {
                ApiServer.send(ex, 200, "text/html;charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            }
        }
    }

    private static String page(ApiServer s, String path, Map<String, String> q) {
        int region = number(q.get("RegionId"), checkedSite(s));
        StringBuilder b = new StringBuilder();
        switch (path) {
            case "/privacy.html":
                return html("隐私政策", "<p>我们只收集为您提供找房服务所需的信息：手机号、浏览与搜索记录、关注的楼盘。</p>"
                        + "<p>这些信息仅用于楼盘推荐与提醒，不会出售给第三方。您可以在“我的”中查看和删除足迹。</p>");
            case "/serverAgument.html":
                return html("用户协议", "<p>使用本应用即表示您同意以手机号和验证码注册登录，并如实填写预约信息。</p>"
                        + "<p>楼盘信息以售楼部公示为准。</p>");
            case "/web/news":
                b.append("<ul>");
                for (JSONObject n : Catalog.news(s, region)) {
                    b.append("<li><a href=\"/web/news/detail?from=app&id=").append(n.get("id")).append("\">")
                            .append(esc(n.getString("title"))).append("</a> ").append(n.get("addTime")).append("</li>");
                }
                return html("资讯 - " + esc(siteName(s, region)), b.append("</ul>").toString());
            case "/web/news/detail":
                for (Object o : s.data.getJSONArray("news")) {
                    JSONObject n = (JSONObject) o;
                    if (n.getIntValue("id") == number(q.get("id"), -1)) {
                        return html(esc(n.getString("title")), "<p>" + n.get("addTime") + "</p>" + n.get("content"));
                    }
                }
                return html("资讯", "<p>资讯不存在</p>");
            case "/web/map":
                JSONObject site = s.sites.get(region);
                double lat = decimal(q.get("Latitude"), site == null ? 0 : site.getDoubleValue("latitude"));
                double lng = decimal(q.get("Longitude"), site == null ? 0 : site.getDoubleValue("longitude"));
                List<JSONObject> near = new ArrayList<>(Catalog.estatesIn(s, region));
                near.sort((x, y) -> Double.compare(km(x, lat, lng), km(y, lat, lng)));
                b.append("<ul>");
                for (JSONObject e : near) {
                    b.append("<li>").append(esc(e.getString("projectName"))).append(" ").append(e.get("aprice"))
                            .append("元/㎡ 距中心").append(String.format("%.1f", km(e, lat, lng))).append("km</li>");
                }
                String name = q.get("Name") == null ? siteName(s, region) : q.get("Name");
                return html("地图找房 - " + esc(name), b.append("</ul>").toString());
            case "/web/calculator":
                return html("房贷计算器", "<p>贷款(万元) <input id=a value=100> 年限 <input id=y value=30> 年利率(%) "
                        + "<input id=r value=3.1></p><button onclick=\"var p=a.value*1e4,n=y.value*12,i=r.value/1200,"
                        + "m=i?p*i*Math.pow(1+i,n)/(Math.pow(1+i,n)-1):p/n;o.textContent='月供 '+m.toFixed(2)+' 元'\">计算</button>"
                        + "<p id=o></p>");
            case "/web/helpfind":
                b.append("<p>告诉置业顾问您的需求，为您推荐合适的楼盘：</p><ul>");
                for (Object o : s.data.getJSONArray("advisers")) {
                    JSONObject a = (JSONObject) o;
                    for (JSONObject e : Catalog.estatesIn(s, region)) {
                        if (a.getJSONArray("projects").contains(e.getIntValue("id"))) {
                            b.append("<li>").append(esc(a.getString("fullName"))).append(" <a href=\"tel:")
                                    .append(a.get("mobile")).append("\">").append(a.get("mobile")).append("</a></li>");
                            break;
                        }
                    }
                }
                return html("帮我找房 - " + esc(siteName(s, region)), b.append("</ul>").toString());
            default:
                return null;
        }
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1>" + body + "</body></html>";
    }

    private static String esc(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static int checkedSite(ApiServer s) {
        for (JSONObject site : s.sites.values()) if (site.getBooleanValue("checked")) return site.getIntValue("regionId");
        return 0;
    }

    private static String siteName(ApiServer s, int region) {
        return s.sites.containsKey(region) ? s.sites.get(region).getString("name") : "全部";
    }

    private static int number(String text, int def) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    private static double decimal(String text, double def) {
        try {
            return Double.parseDouble(text.trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    /** Great-circle distance in km from an estate to a point. */
    private static double km(JSONObject e, double lat, double lng) {
        double la1 = Math.toRadians(lat), la2 = Math.toRadians(e.getDoubleValue("addressYpoint"));
        double dLat = la2 - la1, dLng = Math.toRadians(e.getDoubleValue("addressXpoint") - lng);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(la1) * Math.cos(la2) * Math.pow(Math.sin(dLng / 2), 2);
        return 12742 * Math.asin(Math.sqrt(h));
    }

    /** A 160x120 PNG of one mid-tone colour taken from the name. */
    static byte[] png(String name) throws IOException {
        int w = 160, h = 120, hash = name.hashCode(), rgb = 0;
        for (int c = 0; c < 3; c++) rgb = rgb << 8 | 90 + ((hash >>> (c * 8)) & 0xff) % 140;
        byte[] raw = new byte[h * (1 + w * 3)];
        for (int y = 0, i = 0; y < h; y++) {
            raw[i++] = 0;
            for (int x = 0; x < w; x++) {
                raw[i++] = (byte) (rgb >> 16);
                raw[i++] = (byte) (rgb >> 8);
                raw[i++] = (byte) rgb;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!deflater.finished()) z.write(buf, 0, deflater.deflate(buf));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        DataOutputStream d = new DataOutputStream(out);
        d.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        DataOutputStream hd = new DataOutputStream(head);
        hd.writeInt(w);
        hd.writeInt(h);
        hd.write(new byte[]{8, 2, 0, 0, 0});
        chunk(d, "IHDR", head.toByteArray());
        chunk(d, "IDAT", z.toByteArray());
        chunk(d, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(DataOutputStream d, String type, byte[] body) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(body);
        d.writeInt(body.length);
        d.write(t);
        d.write(body);
        d.writeInt((int) crc.getValue());
    }
}
