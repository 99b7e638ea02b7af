/*
 * Callback that delivers a name and a phone string together.
 */
package com.jallenor.fyq.service;

public interface SubscriptListener {

    void onSubscript(String name,String phone);

}
