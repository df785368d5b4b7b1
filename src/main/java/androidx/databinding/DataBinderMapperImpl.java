package androidx.databinding;

/**
 * The app's entry into data binding, found by DataBindingUtil under this name. The app's own mapper
 * brings in the mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.pelnoza.akb48mail.activity.DataBinderMapperImpl());
  }
}
