package com.bramerel.gallery.photo.albums.event;

/** Sent on the RxBus when the favourites changed, so a favourites list reloads. */
public class UpdateFavouriteEvent {
}
