/*
 * The class holds no fields or methods, and being final with a private constructor, it cannot be
 * instantiated.
 */
package oracle.apps.appstrace.model.notes;

public final class Miscellaneous {
  private Miscellaneous() {
    super();
  }
}
