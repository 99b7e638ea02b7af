/*
 * Two-outcome callback: SplashActivity fetches auth on agree and finishes on disagree.
 */
package com.jallenor.fyq.service;

public interface UserAgreementListener {

    void onAgree();

    void onDisagree();

}
