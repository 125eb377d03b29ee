// Stand-in for Umeng's platform names (see com.umeng.socialize.UMShareAPI).
package com.umeng.socialize.bean;

/**
 * Only three of Umeng's many platform constants are declared.
 */
public enum SHARE_MEDIA {
    QQ,
    WEIXIN,
    WEIXIN_CIRCLE
}
