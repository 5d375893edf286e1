/*
 * Lists home card kinds, each with a string label and an integer code; the codes skip values and
 * don't follow declaration order, and RANK's label differs from its name.
 */
package com.ss.union.interactstory.home.adapter;

public enum CardType {
  UNKNOWN("UNKNOWN", 0),
  SINGLE("SINGLE", 1),
  SERIES("SERIES", 2),
  EVENT("EVENT", 3),
  FOOTER("FOOTER", 4),
  RANK("RANKING", 7),
  AN_LI("AMWAY", 8),
  SERIES_VIDEO("VIDEO_SERIES", 9),
  HOME_UPDATE("HOME_UPDATE", 10),
  RECOMMENDATION("RECOMMENDATION", 11),
  PREVIEW("PREVIEW", 12),
  SINGLE_TITLE("SINGLE_TITLE", 14),
  COMMON_FEED("COMMON_FEED", 15),
  BANNER("BANNER", 13),
  ;

  public String label;
  public int code;

  private CardType(String label, int code) {
    this.label = label;
    this.code = code;
  }
}
