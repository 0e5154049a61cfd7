// Stand-in for TUICallKit (com.tencent.qcloud.tuikit.tuicallkit, the app's customised fork), not served here: only the members the app calls.
package com.tencent.qcloud.tuikit.tuicallkit.state;

public class CallState {
    public enum CallScene { Normal, Anonymous, Consultant }

    /** a value holder with get/set, as the kit's LiveData */
    public static class LiveData<T> {
        private T value;

        LiveData(T value) {
            this.value = value;
        }

        public T get() {
            return value;
        }

        public void set(T value) {
            this.value = value;
        }
    }

    public final LiveData<CallScene> callScene = new LiveData<>(CallScene.Normal);
}
