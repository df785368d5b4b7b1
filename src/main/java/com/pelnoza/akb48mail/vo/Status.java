/*
 * Three states an operation can report: succeeded, failed, or still loading.
 */
package com.pelnoza.akb48mail.vo;

public enum Status {
    SUCCESS,
    ERROR,
    LOADING
}
