/*
 * Callback receiving a boolean outcome and a latest-version message string.
 */
package com.selmetia.agri.listeners;

public interface IListener {
    void onSuccess(boolean status);

    void latestVersion(String message);
}
