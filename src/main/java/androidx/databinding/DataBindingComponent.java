package androidx.databinding;

/**
 * The app's data binding component. The bindings use no instance binding adapters, so it declares
 * no getters.
 */
public interface DataBindingComponent {
}
