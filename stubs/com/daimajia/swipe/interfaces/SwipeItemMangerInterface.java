// Stands in for com.daimajia.swipe.interfaces.SwipeItemMangerInterface of the AndroidSwipeLayout library (no
// registry here serves it).
package com.daimajia.swipe.interfaces;

import com.daimajia.swipe.util.Attributes;

import java.util.List;

public interface SwipeItemMangerInterface {

    void openItem(int position);

    void closeItem(int position);

    void closeAllItems();

    List<Integer> getOpenItems();

    boolean isOpen(int position);

    Attributes.Mode getMode();

    void setMode(Attributes.Mode mode);
}
