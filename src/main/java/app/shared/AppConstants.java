/*
 * Holds one shared Limiter instance, created once with argument 19.
 */
package app.shared;

import util.Limiter;

public abstract class AppConstants {

  public final static Limiter limiter = new Limiter(19);
}
