/*
 * Tab descriptor pairing a display title with the id that selects its page.
 */
package com.ss.union.interactstory.userprofile

class ProfileTab(val title: String, val id: Long)
