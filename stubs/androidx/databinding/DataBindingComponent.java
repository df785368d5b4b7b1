// A small replacement of the data-binding runtime (not served by any registry), with only the members the app calls.
// Stands in for the interface the data-binding compiler generates into the app; the app calls no member on it.
package androidx.databinding;

public interface DataBindingComponent {
}
