/*
 * Callbacks that add the item at a position to the cart or remove it.
 */
package com.pelteren.supremepipes.Interface;

public interface ItemDetailListener {
    void addToCart(int position);
    void removeFromCart(int position);
}
