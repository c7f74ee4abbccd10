/*
 * ViewPager2 adapter that serves a fixed list of prebuilt fragments by position, with optional
 * titles looked up at the same index.
 */
package com.mt.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class BaseFragmentStateAdapter(activity: FragmentActivity,private val fragments: List<Fragment>,private val titles:List<String>?=null) : FragmentStateAdapter(activity){

    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun createFragment(position: Int): Fragment {
        // Returns the supplied instance rather than creating one, so each position always maps to
        // the same fragment object.
        return fragments[position]
    }
    fun getPageFragment(position: Int):Fragment{
        return fragments[position]
    }
    fun getPageTitle(position: Int):String?{
        // Null when no titles were given; a titles list shorter than fragments throws for the
        // later positions.
        return titles?.let { it[position]}
    }

}
