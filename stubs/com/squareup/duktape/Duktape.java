// Stand-in for Duktape: the served package's native engine does not load on the JVM, so scripts run
// in Rhino (served), in one scope that lasts until close.
package com.squareup.duktape;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.ScriptableObject;
import org.mozilla.javascript.Undefined;

import java.io.Closeable;

public final class Duktape implements Closeable {
    private final ScriptableObject scope;

    private Duktape() {
        Context cx = enter();
        try {
            scope = cx.initStandardObjects();
        } finally {
            Context.exit();
        }
    }

    private static Context enter() {
        Context cx = Context.enter();
        cx.setOptimizationLevel(-1);
        return cx;
    }

    public static Duktape create() {
        return new Duktape();
    }

    /** Runs the script; answers its value as a String, Number or Boolean, or null when undefined. */
    public synchronized Object evaluate(String script) {
        Context cx = enter();
        try {
            Object result = cx.evaluateString(scope, script, "?", 1, null);
            if (result == null || result instanceof Undefined) return null;
            if (result instanceof CharSequence || result instanceof Number || result instanceof Boolean) {
                return result instanceof CharSequence ? result.toString() : result;
            }
            return Context.toString(result);
        } finally {
            Context.exit();
        }
    }

    /**
     * Empty here, so evaluate still works after close; the real Duktape frees its native context,
     * and later evaluate calls then throw.
     */
    @Override
    public synchronized void close() {
    }
}
