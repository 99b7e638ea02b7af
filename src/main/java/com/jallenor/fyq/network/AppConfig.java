/*
 * Keeps login state, tokens, settings and cached objects in the "fyq_cache" store that BaseConfig
 * provides, through one lazily built shared instance. Plain values go through commitString,
 * commitInt and commitBoolean and are read back with a default. User, Config, Site and the two log
 * lists are written as fastjson text and parsed back on each read. Call getInstance before reading
 * PATH_APP_ROOT or PATH_APP_CACHE, because only its first call sets them.
 */
package com.jallenor.fyq.network;

import com.alibaba.fastjson.JSON;
import com.jallenor.fyq.MyApplication;
import com.jallenor.fyq.model.BrowseLog;
import com.jallenor.fyq.model.Config;
import com.jallenor.fyq.model.SearchLog;
import com.jallenor.fyq.model.Site;
import com.jallenor.fyq.model.User;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AppConfig extends BaseConfig {
    /**
     * Null until the first getInstance call, then the app root path from FileUtils with a "qk"
     * folder added.
     */
    public static String PATH_APP_ROOT;
    /**
     * Built from PATH_APP_ROOT, so a root of /data/app gives /data/app/qk/Cache.
     */
    public static String PATH_APP_CACHE;
    private static AppConfig instance;

    /**
     * Store keys; AUTH and TOKEN are different keys ("token" and "token_t"), so saveAuth and
     * saveToken never overwrite each other.
     */
    private static final String AUTH = "token";
    private static final String TOKEN = "token_t";
    private static final String LOGIN = "login";
    private static final String REGION_ID = "regionId";
    private static final String PRIVACY = "privacy";
    private static final String AGUMENT = "agument";
    private static final String HISTORY = "history_tag";
    private static final String USER = "user";
    private static final String CONFIG = "config";
    private static final String CURRENT_SITE = "current_site";
    private static final String SEARCH_LOG = "search_log";
    private static final String BROWSE_LOG = "browse_log";
    private static final String AGREE = "agree";

    public AppConfig() {
        super("fyq_cache");
    }

    /**
     * Synchronized so that two threads cannot both see null and build two instances or set the
     * paths twice.
     */
    public static synchronized AppConfig getInstance() {
        if (instance == null) {
            instance = new AppConfig();
            PATH_APP_ROOT = FileUtils.getAppRootPath(MyApplication.getInstance()).getAbsolutePath() + File.separator + "qk";
            PATH_APP_CACHE = PATH_APP_ROOT + File.separator + "Cache";
        }
        return instance;
    }

    public void saveAuth(String auth) {
        commitString(AUTH, auth);
    }

    public String getAuth() {
        return getString(AUTH, "");
    }

    public void saveToken(String token) {
        commitString(TOKEN, token);
    }

    public String getToken() {
        return getString(TOKEN, "");
    }

    public void setRegionId(int regionId) {
        commitInt(REGION_ID, regionId);
    }

    public int getRegionId() {
        return getInt(REGION_ID, 0);
    }

    public void setLogin(boolean login) {
        commitBoolean(LOGIN, login);
    }

    public boolean isLogin() {
        return getBoolean(LOGIN, false);
    }

    public void setPrivacy(String privacy) {
        commitString(PRIVACY, privacy);
    }

    public String getPrivacy() {
        return getString(PRIVACY, "");
    }

    public void setAgument(String agument) {
        commitString(AGUMENT, agument);
    }

    public String getAgument() {
        return getString(AGUMENT, "");
    }

    public String getHistory() {
        return getString(HISTORY, "");
    }

    public void setHistory(String history) {
        commitString(HISTORY, history);
    }

    //保存用户信息
    public void saveUser(User user) {
        commitString(USER, JSON.toJSONString(user));
    }

    //获取用户信息
    public User getUser() {
        // Reads back what saveUser last stored; with nothing stored, the empty default string is
        // what gets handed to the parser.
        return JSON.parseObject(getString(USER, ""), User.class);
    }

    //保存系统信息
    public void setConfig(Config config) {
        commitString(CONFIG, JSON.toJSONString(config));
    }

    //获取系统信息
    public Config getConfig() {
        return JSON.parseObject(getString(CONFIG, ""), Config.class);
    }

    //保存当前站点
    public void setCurrentSite(Site site) {
        commitString(CURRENT_SITE, JSON.toJSONString(site));
    }

    //获取当前站点
    public Site getCurrentSite() {
        return JSON.parseObject(getString(CURRENT_SITE, ""), Site.class);
    }

    //保存搜索记录
    public void setSearchLog(List<SearchLog> logs) {
        commitString(SEARCH_LOG, JSON.toJSONString(logs));
    }

    //获取搜索记录
    public List<SearchLog> getSearchLog() {
        // A new ArrayList is returned every time, so callers always get a list they can change,
        // even when nothing is stored or the parse gives null.
        List<SearchLog> logList = new ArrayList<>();
        List<SearchLog> hisList = JSON.parseArray(getString(SEARCH_LOG, ""), SearchLog.class);
        if (hisList != null) {
            logList.addAll(hisList);
        }
        return logList;
    }

    //保存浏览记录
    public void setBrowseLog(List<BrowseLog> logs) {
        commitString(BROWSE_LOG, JSON.toJSONString(logs));
    }

    //获取浏览记录
    public List<BrowseLog> getBrowseLog() {
        // Same pattern as getSearchLog: copy into a fresh list so a null parse result becomes an
        // empty list.
        List<BrowseLog> logList = new ArrayList<>();
        List<BrowseLog> hisList = JSON.parseArray(getString(BROWSE_LOG, ""), BrowseLog.class);
        if (hisList != null) {
            logList.addAll(hisList);
        }
        return logList;
    }

    /**
     * Stored as its own boolean; reads as false until set.
     */
    public void setAgree(boolean agree) {
        commitBoolean(AGREE, agree);
    }

    public boolean getAgree() {
        return getBoolean(AGREE, false);
    }
}
