// Stand-in for the Aliyun number-auth one-click login SDK (com.mobile.auth.gatewayauth), not served here: only the members the app calls.
package com.mobile.auth.gatewayauth;

import android.view.View;

/** A view of the app's own, added to the auth page. */
public class AuthRegisterViewConfig {
    public enum RootViewId { ROOT_VIEW_ID_BODY, ROOT_VIEW_ID_TITLE_BAR, ROOT_VIEW_ID_NUMBER }

    final View view;
    final RootViewId rootViewId;

    private AuthRegisterViewConfig(View view, RootViewId rootViewId) {
        this.view = view;
        this.rootViewId = rootViewId;
    }

    public static class Builder {
        private View view;
        private RootViewId rootViewId = RootViewId.ROOT_VIEW_ID_BODY;

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public Builder setRootViewId(RootViewId rootViewId) {
            this.rootViewId = rootViewId;
            return this;
        }

        public AuthRegisterViewConfig build() {
            return new AuthRegisterViewConfig(view, rootViewId);
        }
    }
}
