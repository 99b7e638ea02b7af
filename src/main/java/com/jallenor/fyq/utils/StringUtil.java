package com.jallenor.fyq.utils;

public class StringUtil {

    /** The last part of a URL's path, without its query: ".../a/b.png?x=1" gives "b.png". */
    public static String getFileName(String url) {
        // With no '/', lastIndexOf gives -1 and the whole string is kept.
        String name = url.substring(url.lastIndexOf('/') + 1);
        int query = name.indexOf('?');
        return query < 0 ? name : name.substring(0, query);
    }

    /** The text with its script and style blocks and its HTML tags taken out; null gives "". */
    public static String delHTMLTag(String html) {
        if (html == null) {
            return "";
        }
        // (?is) makes matching ignore case and lets . cross line breaks. .*? stops at the first
        // closing tag, so each block is removed on its own.
        return html.replaceAll("(?is)<script[^>]*>.*?</script>", "")
                .replaceAll("(?is)<style[^>]*>.*?</style>", "")
                .replaceAll("<[^>]+>", "")
                .replace("&nbsp;", " ")
                .trim();
    }
}
