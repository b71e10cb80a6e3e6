/*
 * Plain FileProvider subclass that gives the app its own provider class.
 */
package com.mirozo.app;

import androidx.core.content.FileProvider;

public class MyFileProvider extends FileProvider {
}
