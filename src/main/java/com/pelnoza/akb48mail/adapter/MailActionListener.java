/*
 * Item click callback that also receives delete requests.
 */
package com.pelnoza.akb48mail.adapter;

public interface MailActionListener<T> extends ItemClickListener<T> {
  void onDelete(T item);
}
