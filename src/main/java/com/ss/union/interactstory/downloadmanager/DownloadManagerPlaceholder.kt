/*
 * Declares an empty class with no members, fields or behavior.
 */
package com.ss.union.interactstory.downloadmanager

class DownloadManagerPlaceholder
