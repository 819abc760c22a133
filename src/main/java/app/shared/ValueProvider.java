/*
 * Declares one no-argument method that returns an Object on demand.
 */
package app.shared;

public interface ValueProvider {
  Object provide();
}
