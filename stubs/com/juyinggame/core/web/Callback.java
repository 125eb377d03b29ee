// Stand-in for the juyinggame web core's answer to one page call (see JsBridgeWebView): hands the
// result to the page's JsBridge.onCallback(id, result) as JSON.
package com.juyinggame.core.web;

import org.json.JSONException;
import org.json.JSONObject;

public class Callback {
    private final JsBridgeWebView webView;
    private final String callbackId;

    Callback(JsBridgeWebView webView, String callbackId) {
        this.webView = webView;
        this.callbackId = callbackId;
    }

    /** @param complete false when more answers to the same call follow */
    public void success(Object data, String msg, boolean complete) {
        send(0, msg, data, complete);
    }

    public void error(int code, String msg, Object data, boolean complete) {
        send(code, msg, data, complete);
    }

    private void send(int code, String msg, Object data, boolean complete) {
        try {
            JSONObject result = new JSONObject().put("code", code).put("msg", msg).put("data", data).put("complete", complete);
            webView.post(() -> webView.evaluateJavascript(
                    "window.JsBridge&&JsBridge.onCallback(" + JSONObject.quote(callbackId) + "," + result + ")", null));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
