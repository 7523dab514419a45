package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil creates: it merges the app module's mapper, which
 * brings in the common and huawei modules and the base adapters library through
 * collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // Only the app module's mapper is added; its collectDependencies supplies the other modules'
    // mappers.
    addMapper(new com.elletor.hoorooplay.DataBinderMapperImpl());
  }
}
