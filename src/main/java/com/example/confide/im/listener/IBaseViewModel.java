package com.example.confide.im.listener;

/**
 * Lifecycle callbacks an owner forwards to a view.
 */
public interface IBaseViewModel {
    void onCreate();

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();
}
