// Stand-in for the androidx.databinding.DataBinderMapperImpl that the data-binding build step
// generates (no such step runs here): the merged mapper holding the app module's mapper.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    public DataBinderMapperImpl() {
        addMapper(new com.ralsanix.converter.unit.calculator.DataBinderMapperImpl());
    }
}
