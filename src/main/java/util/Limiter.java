package util;

/**
 * A limit fixed at construction, shared through AppConstants.limiter.
 */
public class Limiter {
  private final int limit;

  /**
   * No range check: a zero or negative limit is kept as given.
   */
  public Limiter(int limit) {
    this.limit = limit;
  }
}
