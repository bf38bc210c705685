/*
 * Enum of seven constants: g, adx, ab, f, fnb, a, u.
 */
package ads.splash;

public enum AdType {
  g, adx, ab, f, fnb, a, u
}
