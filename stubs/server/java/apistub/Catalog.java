// Part of the backend API stand-in (see ApiServer): the routes, and the answers built from data.json
// and each user's state, in the field names the app's models read.
package apistub;

import apistub.ApiServer.ApiError;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

final class Catalog {
    private Catalog() {
    }

    static void routes(ApiServer s) {
        s.on("GET", ApiServer.AUTH_PATH, s::issueTokens);
        s.on("GET", "/api/apps/getversionconfig", q -> config(s, q));
        s.on("GET", "/api/system/getesregionbyrecommend_check", q -> {
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject site : s.sites.values()) list.add(site(site, site, site.getBooleanValue("checked")));
            return list;
        });
        s.on("GET", "/api/system/getbanner", q -> {
            List<JSONObject> list = new ArrayList<>();
            for (Object o : s.data.getJSONArray("banners")) {
                JSONObject b = (JSONObject) o;
                if (b.getIntValue("adPositionId") == q.intParam("adpositionid", 0) && b.getIntValue("regionId") == q.intParam("regionid", 0)) {
                    list.add(obj("imageUrl", img(s, "banner-" + b.get("adPositionId") + "-" + b.get("projectId")),
                            "linkUrl", b.getString("projectId")));
                }
            }
            return list;
        });
        s.on("GET", "/api/project/getindexgoodlist", q -> houses(s, recommended(s, q.intParam("regionid", 0), ApiServer.GOOD)));
        s.on("GET", "/api/project/getindexrefinedlist", q -> houses(s, recommended(s, q.intParam("regionid", 0), ApiServer.REFINED)));
        s.on("POST", "/api/project/postprojectlist", q -> projectList(s, q));
        s.on("GET", "/api/system/getattributelist", q -> attributes(s, q.intParam("regionid", 0)));
        s.on("GET", "/api/user/getindexrecommendlist", q -> {
            List<JSONObject> list = new ArrayList<>();
            for (Object o : s.data.getJSONArray("advisers")) {
                for (Object id : ((JSONObject) o).getJSONArray("projects")) {
                    if (s.estates.get(id).getIntValue("site") == q.intParam("regionid", 0)) {
                        list.add(sales(s, (JSONObject) o));
                        break;
                    }
                }
            }
            return list;
        });
        s.on("GET", "/api/project/getproject", q -> detail(s, estate(s, q.intParam("id", 0)), q.account));
        s.on("POST", "/api/customer/addcustomer", q -> s.addCustomer(q, 21));
        s.on("POST", "/api/customer/addcustomer_im", q -> s.addCustomer(q, 17));
        s.on("POST", "/api/user/getverificationcode", s::sendCode);
        s.on("POST", "/api/user/login", s::login);
        s.on("POST", "/api/user/updateheadimg", q -> q.user().headImg = q.need("headimg", "头像不能为空"));
        s.on("POST", "/api/user/updatenickname", q -> {
            String nick = q.need("nickname", "请输入昵称");
            if (nick.length() > 20) throw new ApiError(ApiServer.FAIL, "昵称不能超过20个字");
            return q.user().nickName = nick;
        });
        s.on("POST", "/api/user/updategender", q -> {
            int gender = q.intParam("gender", -1);
            if (gender < 0 || gender > 2) throw new ApiError(ApiServer.FAIL, "性别有误");
            q.user().gender = gender;
            return true;
        });
        s.on("POST", "/api/user/updatepassword", q -> {
            ApiServer.Account a = q.user();
            String pwd = q.need("Password", "请输入新密码");
            if (a.password != null && !a.password.equals(q.param("OldPassword"))) throw new ApiError(ApiServer.FAIL, "原密码错误");
            if (!pwd.equals(q.param("ConfirmPassword"))) throw new ApiError(ApiServer.FAIL, "两次输入密码不一致");
            a.password = pwd;
            return true;
        });
        s.on("POST", "/api/system/postimgbybase64", q -> {
            q.user();
            return s.saveImage(q);
        });
        s.on("POST", "/api/project/project-remind", q -> remind(s, q, true));
        s.on("POST", "/api/project/cancel-project-remind", q -> remind(s, q, false));
        s.on("POST", "/api/project/project-follow", q -> {
            q.user().follows.put(estate(s, q.intParam("ProjectId", 0)).getInteger("id"), System.currentTimeMillis());
            return true;
        });
        s.on("POST", "/api/project/cancel-project-follow", q -> q.user().follows.remove(q.intParam("ProjectId", 0)) != null);
        s.on("GET", "/api/project/project-follow", q -> page(houses(s, estatesWithIds(s, ApiServer.newestFirst(q.user().follows))), q));
        s.on("POST", "/api/user/addusersearchlog", q -> {
            q.user().searchLogs.add(obj("content", q.need("Content", "搜索内容不能为空"),
                    "addTimeTimeStamp", q.param("AddTimeTimeStamp")));
            return true;
        });
        s.on("POST", "/api/user/addusersearchloglist", q -> {
            ApiServer.Account a = q.user();
            for (Object o : list(q)) a.searchLogs.add(obj("content", field(o, "content"), "addTimeTimeStamp", field(o, "addTimeTimeStamp")));
            return true;
        });
        s.on("POST", "/api/user/adduserfootprint", q -> {
            q.user().footprints.put(estate(s, q.intParam("ProjectId", 0)).getInteger("id"), time(q.param("AddTimeTimeStamp")));
            return true;
        });
        s.on("POST", "/api/user/adduserfootprintlist", q -> {
            ApiServer.Account a = q.user();
            for (Object o : list(q)) {
                Object id = field(o, "projectId");
                long t = time(field(o, "addTimeTimeStamp") != null ? field(o, "addTimeTimeStamp") : field(o, "addTime"));
                if (id != null && s.estates.containsKey(Integer.valueOf(id.toString()))) {
                    Long old = a.footprints.get(Integer.valueOf(id.toString()));
                    a.footprints.put(Integer.valueOf(id.toString()), old == null ? t : Math.max(old, t));
                }
            }
            return true;
        });
        s.on("GET", "/api/user/user-foot-print", q -> page(houses(s, estatesWithIds(s, ApiServer.newestFirst(q.user().footprints))), q));
        s.on("DELETE", "/api/user/deleteuserfootprint", q -> {
            q.user().footprints.clear();
            return true;
        });
        s.on("GET", "/api/user/project-remind-msg-data", q -> {
            List<JSONObject> events = events(s), projects = projectMessages(s, q.user());
            return obj("sonTypeActivity", 1, "sonTypeProject", 2,
                    "sonTypeActivityTitle", events.isEmpty() ? null : events.get(0).getString("title"),
                    "sonTypeProjectTitle", projects.isEmpty() ? null : projects.get(0).getString("title"));
        });
        s.on("GET", "/api/user/project-remind-msg-page-list",
                q -> page(q.intParam("sontype", 0) == 1 ? events(s) : projectMessages(s, q.user()), q));
        s.on("GET", "/api/user/user-center", q -> {
            ApiServer.Account a = q.user();
            return obj("userMessage", user(a), "userCenterExtend",
                    obj("userFootPrintCount", a.footprints.size(), "projectFollowCount", a.follows.size()));
        });
        s.on("GET", "/api/user/user-app-version", q -> {
            ApiServer.Account a = q.user();
            return obj("id", a.id, "userId", a.id, "systemNotice", a.systemNotice, "projectNotice", a.projectNotice,
                    "versionUpdate", a.versionUpdate);
        });
        s.on("POST", "/api/user/user-app-version", q -> {
            ApiServer.Account a = q.user();
            boolean on = Boolean.parseBoolean(q.param("bl"));
            switch (q.intParam("Type", 0)) {
                case 1: a.systemNotice = on; break;
                case 2: a.projectNotice = on; break;
                case 3: a.versionUpdate = on; break;
                default: throw new ApiError(ApiServer.FAIL, "类型有误");
            }
            return true;
        });
        s.on("GET", "/api/system/information-index-list", q -> {
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject n : news(s, q.intParam("regionid", 0))) list.add(obj("id", n.get("id"), "title", n.get("title")));
            return list;
        });
        s.on("POST", "/api/System/report-content", s::report);
    }

    static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
        return o;
    }

    static String img(ApiServer s, String name) {
        return s.baseUrl() + "/img/" + name + ".png";
    }

    static JSONObject site(JSONObject site, JSONObject place, boolean checked) {
        return obj("regionId", place.get("regionId"), "name", place.get("name"), "checked", checked,
                "longitude", site.get("longitude"), "latitude", site.get("latitude"));
    }

    static JSONObject user(ApiServer.Account a) {
        return obj("id", a.id, "mobile", a.mobile, "nickName", a.nickName, "fullName", a.fullName,
                "headImg", a.headImg, "gender", a.gender, "token", a.token);
    }

    static JSONObject estate(ApiServer s, int id) throws ApiError {
        JSONObject e = s.estates.get(id);
        if (e == null) throw new ApiError(ApiServer.FAIL, "楼盘不存在");
        return e;
    }

    static List<JSONObject> estatesWithIds(ApiServer s, List<Integer> ids) {
        List<JSONObject> list = new ArrayList<>();
        for (Integer id : ids) if (s.estates.containsKey(id)) list.add(s.estates.get(id));
        return list;
    }

    /** A key of a posted JSON object, matched as fastjson does (any case). */
    static Object field(Object o, String key) {
        for (Map.Entry<String, Object> e : ((JSONObject) o).entrySet()) {
            if (e.getKey().equalsIgnoreCase(key)) return e.getValue();
        }
        return null;
    }

    static JSONArray list(ApiServer.Req q) throws ApiError {
        try {
            return JSON.parseArray(q.need("list", "列表不能为空"));
        } catch (RuntimeException e) {
            throw new ApiError(ApiServer.FAIL, "列表格式错误");
        }
    }

    static long time(Object t) {
        try {
            return Long.parseLong(t.toString());
        } catch (RuntimeException e) {
            return System.currentTimeMillis();
        }
    }

    static JSONObject page(List<JSONObject> all, ApiServer.Req q) {
        int size = Math.max(1, q.intParam("PageSize", 10)), index = Math.max(1, q.intParam("PageIndex", 1));
        int from = Math.min(all.size(), (index - 1) * size);
        return obj("dataList", new ArrayList<>(all.subList(from, Math.min(all.size(), from + size))), "totalCount", all.size());
    }

    static Object config(ApiServer s, ApiServer.Req q) {
        String b = s.baseUrl();
        return obj("apiUrl", b, "version", s.version,
                "versionUpdate", q.account == null || q.account.versionUpdate,
                "androidDownloadUrl", b + "/download/fyq_V" + s.version + ".apk",
                "androidUpdateContent", "V" + s.version + "：优化找房体验，修复已知问题。",
                "privacyUrl", b + "/privacy.html", "serverAgumentUrl", b + "/serverAgument.html",
                "findInformationUrl", b + "/web/news?from=app", "findInformationDetailUrl", b + "/web/news/detail?from=app",
                "findByMapUrl", b + "/web/map?from=app", "calculatorUrl", b + "/web/calculator",
                "helpFindUrl", b + "/web/helpfind?from=app");
    }

    /** Estates of a site (region id 1..) or of one of its areas; 0 means all. */
    static List<JSONObject> estatesIn(ApiServer s, int regionId) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject e : s.estates.values()) {
            if (regionId == 0 || e.getIntValue("site") == regionId || e.getIntValue("area") == regionId) list.add(e);
        }
        return list;
    }

    static List<JSONObject> recommended(ApiServer s, int regionId, int position) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject e : estatesIn(s, regionId)) if (e.getJSONArray("recommend").contains(position)) list.add(e);
        return list;
    }

    static List<JSONObject> houses(ApiServer s, List<JSONObject> estates) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject e : estates) {
            list.add(obj("id", e.get("id"), "projectName", e.get("projectName"), "regionName", s.areaNames.get(e.getInteger("area")),
                    "aprice", e.get("aprice"), "minMeasure", e.get("minMeasure"), "maxMeasure", e.get("maxMeasure"),
                    "mainImg", img(s, "e" + e.get("id")), "tags", e.get("tags"), "propertyUsage", e.get("propertyUsage")));
        }
        return list;
    }

    static Object projectList(ApiServer s, ApiServer.Req q) throws ApiError {
        // "RegionId" is an area picked in the area filter; "regionId" the app's current site.
        String area = q.params.get("RegionId");
        int region = area != null && !"0".equals(area) ? q.intParam("RegionId", 0) : q.intParam("regionId", 0);
        List<JSONObject> list = estatesIn(s, region);
        if (q.param("Recommend") != null) list = recommended(s, region, q.intParam("Recommend", 0));
        String like = q.param("ProjectNameLike");
        Map<Integer, List<JSONArray>> wanted = new HashMap<>();
        String attrs = q.param("AttributeListStr");
        try {
            for (Object f : attrs == null || attrs.isEmpty() ? new JSONArray() : JSON.parseArray(attrs)) {
                Object values = field(f, "attributeValueList");
                for (Object v : values == null ? new JSONArray() : (JSONArray) values) {
                    Object[] def = s.attributeItems.get(String.valueOf(field(v, "attributeValueId")));
                    if (def != null) wanted.computeIfAbsent((Integer) def[0], k -> new ArrayList<>()).add((JSONArray) def[1]);
                }
            }
        } catch (RuntimeException e) {
            throw new ApiError(ApiServer.FAIL, "筛选条件格式错误");
        }
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject e : list) {
            boolean ok = like == null || e.getString("projectName").toLowerCase(Locale.ROOT).contains(like.trim().toLowerCase(Locale.ROOT));
            for (Map.Entry<Integer, List<JSONArray>> w : wanted.entrySet()) {
                boolean any = false;
                for (JSONArray item : w.getValue()) any |= matches(e, w.getKey(), item);
                ok &= any;
            }
            if (ok) found.add(e);
        }
        String order = q.param("Order");
        if (order != null && !order.isEmpty()) {
            Comparator<JSONObject> by = "dateopen".equalsIgnoreCase(order)
                    ? Comparator.comparing((JSONObject e) -> e.getJSONObject("estate").getString("dateOpen"))
                    : Comparator.comparing((JSONObject e) -> e.getDoubleValue(order.equalsIgnoreCase("aprice") ? "aprice" : "id"));
            found.sort("desc".equalsIgnoreCase(q.param("OrderBy")) ? by.reversed() : by);
        }
        return page(houses(s, found), q);
    }

    /** Whether an estate has the attribute value item [id, text, start, end] of the given type. */
    static boolean matches(JSONObject e, int type, JSONArray item) {
        String text = item.getString(1), start = item.getString(2), end = item.getString(3);
        switch (type) {
            case 1:
                for (Object r : e.getJSONArray("rooms")) {
                    int rooms = ((JSONArray) r).getIntValue(0);
                    if (rooms >= Integer.parseInt(start) && rooms <= Integer.parseInt(end)) return true;
                }
                return false;
            case 2:
                return e.getDoubleValue("aprice") >= Double.parseDouble(start) && e.getDoubleValue("aprice") < Double.parseDouble(end);
            case 3:
                return e.getIntValue("maxMeasure") >= Integer.parseInt(start) && e.getIntValue("minMeasure") < Integer.parseInt(end);
            case 4:
                return text.equals(e.getString("orientation"));
            case 5:
                return text.equals(e.getString("propertyUsage"));
            case 6:
                return text.equals(e.getJSONObject("estate").getString("decoration"));
            case 7:
                String date = e.getJSONObject("estate").getString("dateOpen");
                return date.compareTo(start) >= 0 && date.compareTo(end) <= 0;
            default:
                return false;
        }
    }

    static Object attributes(ApiServer s, int regionId) {
        JSONObject site = s.sites.get(regionId);
        List<JSONObject> areas = new ArrayList<>();
        if (site != null) {
            for (Object a : site.getJSONArray("areas")) areas.add(site(site, (JSONObject) a, false));
        }
        JSONObject answer = obj("regionList", areas);
        for (Map.Entry<String, Object> f : s.data.getJSONObject("attributes").entrySet()) {
            JSONObject filter = (JSONObject) f.getValue();
            List<JSONObject> values = new ArrayList<>();
            for (Object o : filter.getJSONArray("items")) {
                JSONArray a = (JSONArray) o;
                values.add(obj("attributeValueId", a.get(0), "attributeValueText", a.get(1), "startValueText", a.get(2),
                        "endValueText", a.get(3), "attributeType", filter.get("attributeType")));
            }
            answer.put(f.getKey(), obj("attributeNameText", filter.get("attributeNameText"), "attributeValueList", values));
        }
        return answer;
    }

    static JSONObject sales(ApiServer s, JSONObject a) {
        return obj("userId", a.get("userId"), "mobile", a.get("mobile"), "fullName", a.get("fullName"),
                "headImg", img(s, "adviser-" + a.get("userId")), "personalIntroduce", a.get("personalIntroduce"),
                "businessGood", a.get("businessGood"), "brokerCompanyId", a.get("brokerCompanyId"),
                "brokerStoreId", a.get("brokerStoreId"));
    }

    static Object detail(ApiServer s, JSONObject e, ApiServer.Account user) {
        int id = e.getIntValue("id");
        JSONObject d = obj("id", id, "projectName", e.get("projectName"), "aprice", e.get("aprice"),
                "propertyUsage", e.get("propertyUsage"), "minMeasure", e.get("minMeasure"), "maxMeasure", e.get("maxMeasure"),
                "regionId", e.get("area"), "regionName", s.areaNames.get(e.getInteger("area")), "mainImg", img(s, "e" + id),
                "companyDev", e.get("companyDev"), "addressXpoint", e.get("addressXpoint"), "addressYpoint", e.get("addressYpoint"),
                "addresspoint", e.get("addresspoint"), "tags", e.get("tags"), "phone400", e.get("phone400"),
                "extensionNumber", e.get("extensionNumber"), "inRuleId", e.get("inRuleId"),
                "appointmentCount", String.valueOf(e.getIntValue("appointments") + s.bookings(id)));
        Set<Integer> types = user == null || !user.reminds.containsKey(id) ? new TreeSet<>() : user.reminds.get(id);
        d.put("projectFollowSetBl", user != null && user.follows.containsKey(id));
        d.put("priceSetBl", types.contains(1));
        d.put("openSetBl", types.contains(2));
        d.put("dynamicSetBl", types.contains(3));
        JSONObject estate = obj();
        estate.putAll(e.getJSONObject("estate"));
        String open = estate.getString("dateOpen");
        estate.put("dateOpenS", open.substring(0, 4) + "年" + open.substring(5, 7) + "月" + open.substring(8, 10) + "日");
        estate.put("mainImg", d.get("mainImg"));
        estate.put("propertyUsage", e.get("propertyUsage"));
        estate.put("companyDev", e.get("companyDev"));
        Set<Integer> counts = new TreeSet<>();
        List<JSONObject> rooms = new ArrayList<>();
        JSONArray roomData = e.getJSONArray("rooms");
        for (int n = 0; n < roomData.size(); n++) {
            JSONArray r = roomData.getJSONArray(n);
            counts.add(r.getInteger(0));
            rooms.add(obj("roomTypeID", id + "-" + n, "estateId", String.valueOf(id), "countF", r.get(0), "countT", r.get(1),
                    "countW", r.get(2), "square", r.get(3), "total", (int) Math.round(r.getIntValue(3) * e.getDoubleValue("aprice")),
                    "description", r.get(4), "estatePhotosList", new JSONObject[]{obj("filePath", img(s, "e" + id + "-r" + n))}));
        }
        estate.put("propertyRoomTypeList", rooms);
        List<JSONObject> groups = new ArrayList<>(), all = new ArrayList<>();
        int k = 0;
        for (Map.Entry<String, Object> g : e.getJSONObject("photos").entrySet()) {
            List<JSONObject> photos = new ArrayList<>();
            for (int n = 0; n < (Integer) g.getValue(); n++) photos.add(obj("filePath", img(s, "e" + id + "-" + k + "-" + n)));
            groups.add(obj("photoType", g.getKey(), "photoList", photos));
            all.addAll(photos);
            k++;
        }
        estate.put("estatePhotosList", groups);
        estate.put("estatePhotosAllList", all);
        d.put("estate", estate);
        d.put("countFList", counts);
        List<JSONObject> advisers = new ArrayList<>();
        for (Object o : s.data.getJSONArray("advisers")) {
            if (((JSONObject) o).getJSONArray("projects").contains(id)) advisers.add(sales(s, (JSONObject) o));
        }
        d.put("projectAdviserList", advisers);
        List<JSONObject> info = new ArrayList<>();
        JSONArray news = e.getJSONArray("news");
        for (int n = 0; n < news.size(); n++) {
            JSONArray a = news.getJSONArray(n);
            info.add(obj("id", id * 100 + n, "addTime", a.get(0), "title", a.get(1), "content", a.get(2)));
        }
        d.put("informationList", info);
        return d;
    }

    static Object remind(ApiServer s, ApiServer.Req q, boolean on) throws ApiError {
        ApiServer.Account a = q.user();
        int id = estate(s, q.intParam("ProjectId", 0)).getIntValue("id"), type = q.intParam("Type", 0);
        if (type < 1 || type > 3) throw new ApiError(ApiServer.FAIL, "提醒类型有误");
        if (on) ApiServer.remindTypes(a, id).add(type);
        else ApiServer.remindTypes(a, id).remove(type);
        return true;
    }

    /** Activity (event) messages, sub type 1, newest first. */
    static List<JSONObject> events(ApiServer s) {
        List<JSONObject> list = new ArrayList<>();
        for (Object o : s.data.getJSONArray("activities")) {
            JSONObject a = (JSONObject) o;
            int projectId = a.getIntValue("projectId");
            list.add(obj("id", a.get("id"), "sonType", 1, "projectId", projectId,
                    "projectName", projectId > 0 ? s.estates.get(projectId).get("projectName") : null,
                    "mainImg", img(s, projectId > 0 ? "e" + projectId : "activity-" + a.get("id")),
                    "title", a.get("title"), "content", a.get("content"), "addTime", a.get("addTime")));
        }
        list.sort(Comparator.comparing((JSONObject m) -> m.getString("addTime")).reversed());
        return list;
    }

    /** Reminder messages (sub type 2) of the estates a user follows, or of the reminder types the user set. */
    static List<JSONObject> projectMessages(ApiServer s, ApiServer.Account user) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject e : s.estates.values()) {
            int id = e.getIntValue("id");
            Set<Integer> types = user.reminds.get(id);
            for (Object o : e.getJSONArray("reminds")) {
                JSONArray r = (JSONArray) o;
                if (user.follows.containsKey(id) || types != null && types.contains(r.getInteger(0))) {
                    list.add(obj("id", id * 10 + r.getIntValue(0), "sonType", 2, "type", r.get(0), "projectId", id,
                            "projectName", e.get("projectName"), "mainImg", img(s, "e" + id), "addTime", r.get(1),
                            "title", r.get(2), "content", r.get(3)));
                }
            }
        }
        list.sort(Comparator.comparing((JSONObject m) -> m.getString("addTime")).reversed());
        return list;
    }

    /** News of a site, newest first. */
    static List<JSONObject> news(ApiServer s, int regionId) {
        List<JSONObject> list = new ArrayList<>();
        for (Object o : s.data.getJSONArray("news")) {
            if (((JSONObject) o).getIntValue("regionId") == regionId) list.add((JSONObject) o);
        }
        list.sort(Comparator.comparing((JSONObject m) -> m.getString("addTime")).reversed());
        return list;
    }
}
