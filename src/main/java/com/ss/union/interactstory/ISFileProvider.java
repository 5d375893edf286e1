/*
 * The application's own FileProvider subclass, adding nothing to the androidx FileProvider.
 */
package com.ss.union.interactstory;

import androidx.core.content.FileProvider;

public class ISFileProvider extends FileProvider {
}
