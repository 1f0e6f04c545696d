// Stand-in for the data binding runtime that Google's Android Gradle plugin provides (not served here).
package androidx.databinding;

public interface DataBindingComponent {
}
