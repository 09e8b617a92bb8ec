package androidx.databinding;

/**
 * The mapper DataBindingUtil looks up, as the data binding compiler writes it: it hands the app's
 * layouts to the app's mapper (gov.alvavo.police.DataBinderMapperImpl).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new gov.alvavo.police.DataBinderMapperImpl());
    }
}
