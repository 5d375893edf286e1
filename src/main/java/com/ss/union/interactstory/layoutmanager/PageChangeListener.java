package com.ss.union.interactstory.layoutmanager;

public interface PageChangeListener {
    void onPageSettled();
    /**
     * isNext is true when the last scroll delta was zero or positive.
     */
    void onPageScrolled(boolean isNext, int position);
    void onPageSelected(int position, boolean isLast);
}
