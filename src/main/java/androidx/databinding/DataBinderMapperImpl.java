// Stand-in for the root mapper the data binding compiler generates; DataBindingUtil loads it by name.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.dramelio.recoposorder.DataBinderMapperImpl());
  }
}
