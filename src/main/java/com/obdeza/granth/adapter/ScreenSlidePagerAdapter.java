/*
 * Pager adapter that makes one ShowContentFragment per string in the given list and hands it that
 * string under the PAGECONTENT argument. It also tracks which of those fragments is the visible
 * one.
 */
package com.obdeza.granth.adapter;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.obdeza.granth.fregment.ShowContentFragment;

import java.util.List;

public class ScreenSlidePagerAdapter extends FragmentStatePagerAdapter {

    private ShowContentFragment mCurrentFragment;
    List<String> mPath;

    public ShowContentFragment getCurrentFragment() {
        return mCurrentFragment;
    }

    public ScreenSlidePagerAdapter(FragmentManager fm, List<String> path) {
        super(fm);
        this.mPath = path;
    }

    @Override
    public Fragment getItem(int position) {
        // getItem also runs for neighbouring pages the pager builds ahead of time, so for a moment
        // mCurrentFragment may point to an off-screen page.
        mCurrentFragment = new ShowContentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("PAGECONTENT", mPath.get(position));

        mCurrentFragment.setArguments(bundle);
        return mCurrentFragment;

    }

    @Override
    public int getCount() {
        return mPath.size();
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // The pager calls this with the page that becomes visible, which moves mCurrentFragment
        // back onto it. The cast holds because getItem only creates ShowContentFragment.
        if (getCurrentFragment() != object) {
            mCurrentFragment = ((ShowContentFragment) object);
        }
        super.setPrimaryItem(container, position, object);
    }
}
