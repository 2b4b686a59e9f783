/*
 * Declares the inject method that SingletonC implements to inject MyApplication.
 */
package com.bramerel.gallery.photo.albums.util;

public interface MyApplication_GeneratedInjector {
  void injectMyApplication(MyApplication myApplication);
}
