/*
 * Declares a class with no members and no state.
 */
package com.ss.union.interactstory.read

class ReadEmpty
