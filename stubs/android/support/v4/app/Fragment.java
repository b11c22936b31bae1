// Stands in for the support library's Fragment under its published name (the shrunk name is h).
package android.support.v4.app;

public class Fragment extends h {
}
