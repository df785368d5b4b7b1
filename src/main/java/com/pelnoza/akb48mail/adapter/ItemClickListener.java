/*
 * Callback that receives the item a user tapped in a list.
 */
package com.pelnoza.akb48mail.adapter;

public interface ItemClickListener<T> {
  void onItemClick(T item);
}
