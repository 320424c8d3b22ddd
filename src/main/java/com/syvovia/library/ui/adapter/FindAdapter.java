/*
 * Pairs each pager page with a title: FragAdapter supplies the fragments, and this class looks up
 * the title at the same position.
 */
package com.syvovia.library.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * FragAdapter whose pages have titles, for a TabLayout.
 */
public class FindAdapter extends FragAdapter {

    private final List<String> titles;

    public FindAdapter(FragmentManager fm, List<String> titles, List<Fragment> fragments) {
        super(fm, fragments);
        this.titles = titles;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles must have at least as many entries as the fragment list, or a tab at a position
        // past its end throws.
        return titles.get(position);
    }
}
