/*
 * Kotlin one-argument function object with the same Photo-to-id mapping, used by
 * PhotoRepository.deleteFavoritePhotos when it joins photo ids.
 */
package com.pelnoza.akb48mail.repository;

import com.pelnoza.akb48mail.vo.Photo;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class PhotoIdMapper extends Lambda<String> implements Function1<Photo, String> {

    public static final PhotoIdMapper INSTANCE = new PhotoIdMapper();

    PhotoIdMapper() {
        super(1);
    }

    @Override
    public final String invoke(Photo photo) {

        return photo.getId();
    }
}
