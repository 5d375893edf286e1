/*
 * Pager adapter over a fragment list and a parallel title array, where position n shows
 * fragments.get(n) titled titles[n]. setData swaps both and calls notifyDataSetChanged so the
 * pager reloads. titles must be at least as long as the list, or getPageTitle throws.
 */
package com.ss.union.interactstory.detail;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public class FictionDetailPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
  private ArrayList<Fragment> fragments;
  private String[] titles;

  public void setData(ArrayList<Fragment> data, String[] titles) {
    fragments = data;
    this.titles = titles;
    notifyDataSetChanged();
  }

  public FictionDetailPagerAdapter(androidx.fragment.app.FragmentManager fragmentManager, ArrayList<Fragment> data, String[] titles) {
    super(fragmentManager);
    this.fragments = data;
    this.titles = titles;
  }

  @Override
  public Fragment getItem(int position) {
    return fragments.get(position);
  }

  @Override
  public int getCount() {
    return fragments.size();
  }

  @Override
  public CharSequence getPageTitle(int position) {
    return titles[position];
  }
}
