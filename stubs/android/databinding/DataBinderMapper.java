package android.databinding;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for data binding's mapper base class (the data binding runtime is not served by any
 * registry): a mapper names the mappers of the libraries it depends on.
 */
public abstract class DataBinderMapper {
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
