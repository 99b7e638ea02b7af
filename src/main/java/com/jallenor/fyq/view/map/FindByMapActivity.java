package com.jallenor.fyq.view.map;

/**
 * The find-by-map screen is a web page (Config.findByMapUrl), so only the item type that the
 * detail screen names is declared here.
 */
public class FindByMapActivity {

    /** An estate on the map. Only the type is declared; nothing creates one. */
    public static class MyItem {
    }
}
