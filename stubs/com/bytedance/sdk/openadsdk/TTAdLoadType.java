// Stand-in for the Pangle ad SDK's load type (see TTAdSdk).
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    LOAD,
    PRELOAD
}
