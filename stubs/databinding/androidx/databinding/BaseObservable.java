// Stand-in for Android data binding's BaseObservable (androidx.databinding, in the databinding-runtime AAR, which
// is not served here). The project only extends it (entity User) and calls none of its property-change members.
package androidx.databinding;

/**
 * Empty in this stub, while the real class implements Observable and notifies property-change
 * callbacks.
 */
public class BaseObservable {
}
