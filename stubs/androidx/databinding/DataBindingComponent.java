// Stand-in for the data-binding runtime's DataBindingComponent (not served here): the app's layouts use only static adapters, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
