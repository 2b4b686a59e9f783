/*
 * An empty final class with no members, state or behaviour.
 */
package com.bramerel.gallery.photo.albums.util;

public final class MyApplication_ComponentTreeDeps {
  
}
