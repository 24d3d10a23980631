/*
 * Routes data-binding lookups through a chain of mappers. The first call builds and caches a list
 * holding the app's DataBinderMapperImpl followed by whatever its collectDependencies returns.
 * Each lookup then asks the mappers in that order and returns the first hit, which is a non-null
 * binding or name, or a layout id other than 0. If every mapper misses, the caller gets the same
 * null or 0.
 */
package android.databinding;

import android.view.View;

import com.soltara.calculatorvault.DataBinderMapperImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The mapper DataBindingUtil creates with {@code new DataBinderMapper()}. That instance hands each
 * call to the app's DataBinderMapperImpl and to the mappers its collectDependencies() lists; the
 * subclasses override every method.
 */
public class DataBinderMapper {
    /** The app's minSdkVersion, which ViewDataBinding reads. */
    static final int TARGET_MIN_SDK = 16;

    /**
     * Null until the first lookup builds it, then kept for the life of this instance.
     */
    private List<DataBinderMapper> mappers;

    private List<DataBinderMapper> mappers() {
        if (mappers == null) {
            DataBinderMapper app = new DataBinderMapperImpl();
            mappers = new ArrayList<>();
            mappers.add(app);
            // Dependencies come after the app's mapper, so when both know a layout id, the app's
            // mapper answers.
            mappers.addAll(app.collectDependencies());
        }
        return mappers;
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        for (DataBinderMapper mapper : mappers()) {
            ViewDataBinding binding = mapper.getDataBinder(bindingComponent, view, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        for (DataBinderMapper mapper : mappers()) {
            ViewDataBinding binding = mapper.getDataBinder(bindingComponent, views, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    public int getLayoutId(String tag) {
        for (DataBinderMapper mapper : mappers()) {
            int layoutId = mapper.getLayoutId(tag);
            if (layoutId != 0) {
                return layoutId;
            }
        }
        return 0;
    }

    public String convertBrIdToString(int id) {
        for (DataBinderMapper mapper : mappers()) {
            String name = mapper.convertBrIdToString(id);
            if (name != null) {
                return name;
            }
        }
        return null;
    }

    /**
     * The base reports no dependencies, so the chain ends here unless a subclass returns more
     * mappers.
     */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
