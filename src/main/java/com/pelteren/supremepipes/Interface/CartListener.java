/*
 * Callback asking the listener to delete the item at a position.
 */
package com.pelteren.supremepipes.Interface;

public interface CartListener {
    void deleteItem(int pos);
}
