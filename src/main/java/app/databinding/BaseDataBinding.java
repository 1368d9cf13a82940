/*
 * Lets subclasses call super() with no arguments by passing null to the g_2 constructor.
 */
package app.databinding;

public abstract class BaseDataBinding extends androidx.databinding.g_2 {
  protected BaseDataBinding() {
    super(null);
  }
}
