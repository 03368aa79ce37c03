/*
 * A final, empty class whose private constructor blocks creating instances from outside it.
 */
package oracle.apps.appstrace.model.notes;

public final class Exploration {
  private Exploration() {
    super();
  }
}
