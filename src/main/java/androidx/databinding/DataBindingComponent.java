package androidx.databinding;

/**
 * The app's binding component. The app's layouts use no instance binding adapters, so it has no
 * getters; the binding classes pass it through.
 */
public interface DataBindingComponent {
}
