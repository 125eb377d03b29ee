// Stand-in for the juyinggame web core (no public package): marks an object whose
// @JavascriptInterface methods a JsBridgeWebView offers to the page.
package com.juyinggame.core.web.base;

public interface IJavascriptInterface {
}
