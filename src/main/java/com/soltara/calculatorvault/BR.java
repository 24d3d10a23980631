/*
 * Defines binding resource id _all as 0, matching InnerBrLookup's sole entry.
 */
package com.soltara.calculatorvault;

public final class BR {
  public static final int _all = 0;
}
