// Stand-in for the juyinggame web core's page client (see com.juyinggame.core.web.JsBridgeWebView):
// a plain WebViewClient that the app extends.
package com.juyinggame.core.web.base;

import android.webkit.WebViewClient;

public class BaseWebViewClient extends WebViewClient {
}
