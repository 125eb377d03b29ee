// Stand-in for a Pangle full-screen video ad (see TTAdSdk): never handed out, as loads find no ad.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationFullScreenManager;

public interface TTFullScreenVideoAd {
    MediationFullScreenManager getMediationManager();

    void showFullScreenVideoAd(Activity activity);
}
