// Stand-in for the interface the data binding compiler generates (no instance binding adapters here).
package androidx.databinding;

public interface DataBindingComponent {
}
