package androidx.databinding;

/**
 * The class DataBindingUtil instantiates by name (normally generated into the app by the
 * data-binding compiler). It must live in package androidx.databinding, keep this name and have a
 * no-argument constructor. The app's mapper brings in the base adapters' mapper through its
 * collectDependencies().
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.dalvovia.azcare4me.DataBinderMapperImpl());
  }
}
