/*
 * Declares the single method that injects dependencies into a PrivateDataLoadService.
 */
package com.bramerel.gallery.photo.albums.services;

public interface PrivateDataLoadService_GeneratedInjector {
  void injectPrivateDataLoadService(PrivateDataLoadService privateDataLoadService);
}
