/*
 * Adds the app's own binding mapper to the merged mapper, so bindings for the app's layouts can be
 * found.
 */
package androidx.databinding;

/**
 * The app's merged data-binding mapper, which DataBindingUtil asks for a layout's binding.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new air.com.musclemotion.DataBinderMapperImpl());
  }
}
