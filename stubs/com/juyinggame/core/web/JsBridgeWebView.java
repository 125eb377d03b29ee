// Stand-in for the juyinggame web core (no public package): a plain WebView that offers the page
// one object, "JsBridgeNative", whose call(method, argsJson, callbackId) runs the named
// @JavascriptInterface method of the registered interface with the JSON array's values, plus a
// Callback when the method takes one, and answers its return value as a string.
package com.juyinggame.core.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.juyinggame.core.web.base.IJavascriptInterface;

import org.json.JSONArray;
import org.json.JSONException;

import java.lang.reflect.Method;

public class JsBridgeWebView extends WebView {
    private IJavascriptInterface bridge;

    public JsBridgeWebView(Context context) {
        this(context, null);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public JsBridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
    }

    @SuppressLint({"JavascriptInterface", "AddJavascriptInterface"})
    public void addJavascriptInterface(IJavascriptInterface object) {
        bridge = object;
        addJavascriptInterface(new Native(), "JsBridgeNative");
    }

    private final class Native {
        @JavascriptInterface
        public String call(String method, String argsJson, String callbackId) throws ReflectiveOperationException, JSONException {
            JSONArray args = new JSONArray(argsJson == null ? "[]" : argsJson);
            for (Method m : bridge.getClass().getMethods()) {
                if (!m.getName().equals(method) || !m.isAnnotationPresent(JavascriptInterface.class)) continue;
                Class<?>[] types = m.getParameterTypes();
                Object[] values = new Object[types.length];
                for (int i = 0; i < types.length; i++) {
                    values[i] = types[i] == Callback.class ? new Callback(JsBridgeWebView.this, callbackId) : args.opt(i);
                    if (types[i] == String.class && values[i] != null) values[i] = values[i].toString();
                }
                Object result = m.invoke(bridge, values);
                return result == null ? null : result.toString();
            }
            throw new NoSuchMethodException(method);
        }
    }
}
