/*
 * An empty final class that has only a private constructor, so nothing outside it can construct
 * one.
 */
package oracle.apps.appstrace.model.notes;

public final class ToDo {
  private ToDo() {
    super();
  }
}
