/*
 * Maps each AlbumItemType ordinal to a small int for switch use. HEADER maps to 1, SEPARATOR to 2
 * and CONTENT to 3.
 */
package com.pelnoza.akb48mail.adapter;

import com.pelnoza.akb48mail.adapter.album.AlbumItemType;

public final class ItemTypeSwitchMap {
  public static final int[] $SwitchMap$com$pelnoza$akb48mail$adapter$album$AlbumItemType;

  static {
    // Sized from values(), so any constant not set below maps to 0.
    int[] mapping = new int[AlbumItemType.values().length];
    $SwitchMap$com$pelnoza$akb48mail$adapter$album$AlbumItemType = mapping;
    mapping[AlbumItemType.TYPE_HEADER.ordinal()] = 1;
    mapping[AlbumItemType.TYPE_SEPARATOR.ordinal()] = 2;
    mapping[AlbumItemType.TYPE_CONTENT.ordinal()] = 3;
  }
}
