/*
 * Declares a single callback that takes no arguments and returns nothing, used to notify a
 * listener.
 */
package com.example.confide.im.imagevideoscan.video.listener;

public interface ResultListener {

    void callback();
}
