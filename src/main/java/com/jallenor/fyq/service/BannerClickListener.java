/*
 * Callback that receives the int position of a click.
 */
package com.jallenor.fyq.service;

public interface BannerClickListener {

    void onClick(int position);

}
