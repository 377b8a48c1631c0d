/*
 * Subclasses FileProvider unchanged, so it serves content URIs with stock behavior.
 */
package com.selmetia.agri;

import android.support.v4.content.FileProvider;

public class GenericFileProvider extends FileProvider {

}
