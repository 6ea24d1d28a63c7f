package adapter

/** AndroidX ViewPager2's fragment pager adapter, under the name app.screen.pager.ScreenPagerAdapter extends. */
typealias StatePagerAdapter = androidx.viewpager2.adapter.FragmentStateAdapter
