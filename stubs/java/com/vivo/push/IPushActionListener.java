// Stand-in for vivo Push (com.vivo.push), not served here: only the members the app calls.
package com.vivo.push;

public interface IPushActionListener {
    /** 0 is success */
    void onStateChanged(int state);
}
