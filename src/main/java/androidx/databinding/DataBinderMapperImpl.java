package androidx.databinding;

/**
 * Hand-written in place of the data binding compiler's output. DataBindingUtil creates this class by
 * name in its static initializer; it delegates to the mapper of each package that has data binding
 * layouts.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.bramerel.gallery.photo.albums.DataBinderMapperImpl());
    addMapper(new com.example.mylibrary.DataBinderMapperImpl());
  }
}
