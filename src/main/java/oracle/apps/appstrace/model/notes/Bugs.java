/*
 * A final class with no members, which outside code can neither instantiate nor extend.
 */
package oracle.apps.appstrace.model.notes;

public final class Bugs {
  private Bugs() {
    super();
  }
}
