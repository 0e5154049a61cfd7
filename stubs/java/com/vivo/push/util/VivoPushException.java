// Stand-in for vivo Push (com.vivo.push), not served here: only the members the app calls.
package com.vivo.push.util;

public class VivoPushException extends Exception {
    public VivoPushException(String message) {
        super(message);
    }
}
