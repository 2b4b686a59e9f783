package androidx.databinding;

/**
 * Hand-written in place of the data binding compiler's output: the runtime names this type but does not
 * ship it. Empty because the app declares no instance @BindingAdapter methods.
 */
public interface DataBindingComponent {
}
