// Stand-in for the TextBannerView library (com.superluo.textbannerlibrary), written from this app's calls.
package com.superluo.textbannerlibrary;

/** Told of a tap on the banner, with the text shown and its position in the data. */
public interface ITextBannerItemClickListener {

    void onItemClick(String data, int position);
}
