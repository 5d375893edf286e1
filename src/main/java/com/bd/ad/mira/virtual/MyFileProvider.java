/*
 * A FileProvider subclass that adds nothing; all behaviour is inherited.
 */
package com.bd.ad.mira.virtual;

import androidx.core.content.FileProvider;

public class MyFileProvider extends FileProvider {
}
