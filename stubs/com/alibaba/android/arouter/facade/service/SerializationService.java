// Stand-in for ARouter's SerializationService (ARouter can't start on a JVM): only named by the
// injectors, which ask ARouter for it and never call it.
package com.alibaba.android.arouter.facade.service;

public interface SerializationService {
}
