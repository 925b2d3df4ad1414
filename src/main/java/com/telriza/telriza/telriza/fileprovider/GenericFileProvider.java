/*
 * Subclasses FileProvider without adding any members, so every behaviour is inherited from
 * FileProvider.
 */
package com.telriza.telriza.telriza.fileprovider;

import androidx.core.content.FileProvider;

public class GenericFileProvider extends FileProvider {

}
