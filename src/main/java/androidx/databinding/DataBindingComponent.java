package androidx.databinding;

/**
 * The binding component type. No binding adapter here needs an instance, so it declares no
 * getters.
 */
public interface DataBindingComponent {
}
