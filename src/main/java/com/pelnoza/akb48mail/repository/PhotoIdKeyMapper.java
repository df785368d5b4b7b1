/*
 * Kotlin one-argument function object, shared through one static instance, that maps a Photo to
 * its id for PhotoRepository.addFavoritePhotos when it joins ids.
 */
package com.pelnoza.akb48mail.repository;

import com.pelnoza.akb48mail.vo.Photo;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class PhotoIdKeyMapper extends Lambda<String> implements Function1<Photo, String> {

    public static final PhotoIdKeyMapper INSTANCE = new PhotoIdKeyMapper();

    PhotoIdKeyMapper() {
        super(1);
    }

    @Override
    public final String invoke(Photo photo) {

        return photo.getId();
    }
}
