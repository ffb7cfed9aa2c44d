package android.databinding;

/**
 * The component the generated bindings receive. The tree declares no binding adapters, so it has no getters.
 */
public interface DataBindingComponent {
}
