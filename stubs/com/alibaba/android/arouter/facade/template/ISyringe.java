// Stand-in for ARouter's ISyringe (ARouter can't start on a JVM): the type the
// generated-style "X$$ARouter$$Autowired" injectors implement.
package com.alibaba.android.arouter.facade.template;

public interface ISyringe {
    void inject(Object target);
}
