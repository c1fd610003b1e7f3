/*
 * Callbacks that pass on the currently checked brand list and type list.
 */
package com.pelteren.supremepipes.Interface;

import java.util.ArrayList;

public interface FilterListener {
    void checkedBrand(ArrayList<String> brandlist);
    void checkedType(ArrayList<String> typelist);
}
