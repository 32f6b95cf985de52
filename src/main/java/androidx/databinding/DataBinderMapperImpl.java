package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil loads by name: it merges the mappers of the modules.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    addMapper(new com.chad.library.DataBinderMapperImpl());
    addMapper(new com.lanrotro.basicmodule.DataBinderMapperImpl());
    addMapper(new com.lanrotro.loginmodule.DataBinderMapperImpl());
    addMapper(new com.lanrotro.makemodule.DataBinderMapperImpl());
    addMapper(new com.norsanor.battlemodule.DataBinderMapperImpl());
    addMapper(new com.norsanor.commonmodule.DataBinderMapperImpl());
    addMapper(new com.lanrotro.mymodule.DataBinderMapperImpl());
    addMapper(new com.lanrotro.wallpapermodule.DataBinderMapperImpl());
    addMapper(new com.lanrotro.head_portrait_module.DataBinderMapperImpl());
    addMapper(new com.lanrotro.indexmodule.DataBinderMapperImpl());
    addMapper(new com.lanrotro.searchmodule.DataBinderMapperImpl());
  }
}
