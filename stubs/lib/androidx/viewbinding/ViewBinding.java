// Stand-in for androidx.viewbinding (the view-binding runtime is not served as a Maven artifact here).
package androidx.viewbinding;

import android.view.View;

/** A generated binding: the root view of its layout. */
public interface ViewBinding {
    View getRoot();
}
