package app.screens.main;

import a.l.a.j;
import a.l.a.r;

public class CountedFragmentPagerAdapter extends r {
    public int count;

    public CountedFragmentPagerAdapter(j manager, int count) {
        super(manager);
        this.count = count;
    }

    @Override
    public int c() {
        return this.count;
    }
}
