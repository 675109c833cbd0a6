package android.databinding;

/**
 * The component interface the data-binding compiler generates for an app. This app declares no
 * instance binding adapters, so it has no methods; the bindings only pass it through.
 */
public interface DataBindingComponent {
}
