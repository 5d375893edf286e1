/*
 * Declares one method, jumpToSearchActivity, which takes an int from_page. Implementers supply its
 * behavior.
 */
package com.ss.union.interactstory.base;

public interface SearchActivityJumper {
  void jumpToSearchActivity(int from_page);
}
