/*
 * Callback for a button click, carrying a list position and a string value.
 */
package com.pelteren.supremepipes.Interface;

public interface CallMailListener {
    void onButtonClickListner(int position,String value);
}
