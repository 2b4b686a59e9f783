/*
 * Declares the single method that injects dependencies into a DataLoadService.
 */
package com.bramerel.gallery.photo.albums.services;

public interface DataLoadService_GeneratedInjector {
  void injectDataLoadService(DataLoadService dataLoadService);
}
