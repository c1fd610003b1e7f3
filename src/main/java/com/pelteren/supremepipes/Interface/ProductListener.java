/*
 * Callbacks that open a position's detail or set its favourite flag.
 */
package com.pelteren.supremepipes.Interface;

public interface ProductListener {
    void viewDetail(int position);
    void setFavourite(int position, Boolean favourite);
}
