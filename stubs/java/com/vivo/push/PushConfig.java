// Stand-in for vivo Push (com.vivo.push), not served here: only the members the app calls.
package com.vivo.push;

public class PushConfig {
    final boolean agreePrivacyStatement;

    private PushConfig(boolean agreePrivacyStatement) {
        this.agreePrivacyStatement = agreePrivacyStatement;
    }

    public static class Builder {
        private boolean agree;

        public Builder agreePrivacyStatement(boolean agree) {
            this.agree = agree;
            return this;
        }

        public PushConfig build() {
            return new PushConfig(agree);
        }
    }
}
