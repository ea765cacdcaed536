/*
 * Gives typed access to the views of a courses screen: a container, a RecyclerView of days, a
 * ListView of events and an empty-state text. It declares a model variable but binds no expression
 * to it, so the model setter keeps nothing, the getter returns null, and a binding pass only
 * clears the dirty bit. Callers fill the lists themselves through the public fields.
 */
package com.rensalor.gfccernay.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rensalor.gfccernay.R;
import com.rensalor.gfccernay.viewmodel.activities.CoursesViewModel;

public class ActivityCoursesBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the three child views by resource id into slots 1 to 3; slot 0 is the root container.
     */
    private static final SparseIntArray sViewsWithIds;
    public final RelativeLayout courseContainer;
    public final RecyclerView daysView;
    public final TextView empty;
    public final ListView eventsList;
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.days_view, 1);
        sViewsWithIds.put(R.id.events_list, 2);
        // The empty text is looked up by the platform id android.R.id.empty rather than an app id.
        sViewsWithIds.put(android.R.id.empty, 3);
    }

    public ActivityCoursesBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable slots, since nothing is watched.
        super(bindingComponent, root, 0);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.courseContainer = (RelativeLayout) bindings[0];
        // Only the root's locating tag is cleared; the child views were found by id.
        this.courseContainer.setTag(null);
        this.daysView = (RecyclerView) bindings[1];
        this.empty = (TextView) bindings[3];
        this.eventsList = (ListView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the only bit used, and it only marks that a pass is pending.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 1:
                // Accepts the model id so setting it does not fail, but the value is discarded.
                return true;
            default:
                return false;
        }
    }

    public void setModel(CoursesViewModel Model) {
    }

    public CoursesViewModel getModel() {
        return null;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no change is ever taken.
        return false;
    }

    protected void executeBindings() {
        // Nothing to write into the views; clearing the bits makes hasPendingBindings return
        // false.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    public static ActivityCoursesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCoursesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityCoursesBinding>inflate(inflater, R.layout.activity_courses, root, attachToRoot, bindingComponent);
    }

    public static ActivityCoursesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCoursesBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_courses, null, false), bindingComponent);
    }

    public static ActivityCoursesBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCoursesBinding bind(View view, DataBindingComponent bindingComponent) {
        // bind throws unless the root carries the courses layout tag.
        if ("layout/activity_courses_0".equals(view.getTag())) {
            return new ActivityCoursesBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
