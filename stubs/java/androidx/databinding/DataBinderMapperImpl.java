// Stand-in for androidx.databinding.DataBinderMapperImpl, which the data-binding compiler generates in the app
// (DataBindingUtil creates it): merges the app's mapper.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.example.confide.DataBinderMapperImpl());
  }
}
