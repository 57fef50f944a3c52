/*
 * Stand-in for android.viewbinding.ViewBinding (Android Gradle Plugin's view-binding support
 * library). No served artifact holds it, but android.databinding.ViewDataBinding from
 * com.android.databinding:library:9.5.0 implements it.
 */
package android.viewbinding;

import android.view.View;

/**
 * A binding that knows the root view of its layout.
 */
public interface ViewBinding {

    /**
     * @return the outermost view of the bound layout.
     */
    View getRoot();
}
