// Stand-in for the GroMore mediation part of an ad request (see com.bytedance.sdk.openadsdk.TTAdSdk).
package com.bytedance.sdk.openadsdk.mediation.ad;

public final class MediationAdSlot {
    public final boolean muted;

    private MediationAdSlot(boolean muted) {
        this.muted = muted;
    }

    public static final class Builder {
        private boolean muted;

        public Builder setMuted(boolean muted) {
            this.muted = muted;
            return this;
        }

        public MediationAdSlot build() {
            return new MediationAdSlot(muted);
        }
    }
}
