/*
 * Callback contract for a tab: a first selection and a repeated selection of the same position.
 */
package com.brabevel.tablayout.listener;

public interface OnTabSelectListener {

    void onTabSelect(int position);

    void onTabReselect(int position);
}
