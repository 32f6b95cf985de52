// Stand-in for ARouter's launcher (ARouter can't start on a JVM: its init scans dex files).
// Routing is RouterHelper's own path -> class map; here only the service lookup the injectors
// call, which finds no service, as ARouter does when none is registered.
package com.alibaba.android.arouter.launcher;

public final class ARouter {
    private static final ARouter INSTANCE = new ARouter();

    public static ARouter getInstance() {
        return INSTANCE;
    }

    public <T> T navigation(Class<? extends T> service) {
        return null;
    }
}
