package androidx.databinding;

/**
 * The app's binding component, as the data binding compiler writes it for an app whose binding
 * adapters are all static (adapter.TextBindingAdapter, app.ext.TextViewUtilsKt): no members.
 */
public interface DataBindingComponent {
}
