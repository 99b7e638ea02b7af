/*
 * A plain holder for twelve settings, each a private field with a getter and setter that store and
 * return it without checks or conversion. Strings that are never set stay null and versionUpdate
 * stays false, so callers must handle both before using an address or acting on the update offer.
 */
package com.jallenor.fyq.model;

/**
 * The app settings from getversionconfig: the API base address, the update offer and the
 * addresses of the web pages the app opens. The page addresses already hold a query, so
 * callers append "&name=value".
 */
public class Config {
    private String apiUrl;
    private String privacyUrl;
    private String serverAgumentUrl;
    /**
     * Defaults to false when never set.
     */
    private boolean versionUpdate;
    /**
     * Kept as text; nothing here parses or compares it.
     */
    private String version;
    /**
     * Nothing here links this or androidUpdateContent to versionUpdate; each field is set and read
     * on its own.
     */
    private String androidDownloadUrl;
    private String androidUpdateContent;
    private String findInformationUrl;
    private String findInformationDetailUrl;
    private String findByMapUrl;
    private String calculatorUrl;
    private String helpFindUrl;

    public String getApiUrl() {
        return apiUrl;
    }

    public void setApiUrl(String apiUrl) {
        // Stored as given: no validation, trimming or trailing slash is added.
        this.apiUrl = apiUrl;
    }

    public String getPrivacyUrl() {
        return privacyUrl;
    }

    public void setPrivacyUrl(String privacyUrl) {
        this.privacyUrl = privacyUrl;
    }

    public String getServerAgumentUrl() {
        return serverAgumentUrl;
    }

    public void setServerAgumentUrl(String serverAgumentUrl) {
        this.serverAgumentUrl = serverAgumentUrl;
    }

    /**
     * The "is" prefix makes this the JavaBeans getter for the property versionUpdate.
     */
    public boolean isVersionUpdate() {
        return versionUpdate;
    }

    public void setVersionUpdate(boolean versionUpdate) {
        this.versionUpdate = versionUpdate;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getAndroidDownloadUrl() {
        return androidDownloadUrl;
    }

    public void setAndroidDownloadUrl(String androidDownloadUrl) {
        this.androidDownloadUrl = androidDownloadUrl;
    }

    public String getAndroidUpdateContent() {
        return androidUpdateContent;
    }

    public void setAndroidUpdateContent(String androidUpdateContent) {
        this.androidUpdateContent = androidUpdateContent;
    }

    public String getFindInformationUrl() {
        return findInformationUrl;
    }

    public void setFindInformationUrl(String findInformationUrl) {
        this.findInformationUrl = findInformationUrl;
    }

    public String getFindInformationDetailUrl() {
        return findInformationDetailUrl;
    }

    public void setFindInformationDetailUrl(String findInformationDetailUrl) {
        this.findInformationDetailUrl = findInformationDetailUrl;
    }

    public String getFindByMapUrl() {
        return findByMapUrl;
    }

    public void setFindByMapUrl(String findByMapUrl) {
        this.findByMapUrl = findByMapUrl;
    }

    public String getCalculatorUrl() {
        return calculatorUrl;
    }

    public void setCalculatorUrl(String calculatorUrl) {
        this.calculatorUrl = calculatorUrl;
    }

    public String getHelpFindUrl() {
        return helpFindUrl;
    }

    public void setHelpFindUrl(String helpFindUrl) {
        this.helpFindUrl = helpFindUrl;
    }
}
