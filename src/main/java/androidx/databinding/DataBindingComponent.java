package androidx.databinding;

/**
 * The app-level binding component. No binding adapter here is an instance method, so it has no
 * getters.
 */
public interface DataBindingComponent {
}
