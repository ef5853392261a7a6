/*
 * A FileProvider subclass that adds no behaviour and only gives the provider its own class.
 */
package com.fenrozo.commonbusiness.imgselector;

import androidx.core.content.FileProvider;

public final class ImageFileProvider extends FileProvider {

}
