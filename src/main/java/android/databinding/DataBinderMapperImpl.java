package android.databinding;

/**
 * The mapper DataBindingUtil looks up by this name. The data-binding compiler generates it to
 * join the app's own mapper; here it adds com.elsazo.DataBinderMapperImpl.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {

    DataBinderMapperImpl() {
        addMapper(new com.elsazo.DataBinderMapperImpl());
    }
}
