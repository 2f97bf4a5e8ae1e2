/*
 * Holds the one font resource ID: type byte 0x09, entry index 0.
 */
package com.veltevik.intelligentpensionplatform;

public final class R$font {
  public static final int robotomedium=0x7f090000;
}
