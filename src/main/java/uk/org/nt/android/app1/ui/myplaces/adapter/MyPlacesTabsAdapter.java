/*
 * Supplies the two pages of the my-places screen. Position 0 is the list page, and any other
 * position is the map page, which receives the arguments bundle from the constructor. Each getItem
 * call creates a new fragment and reports it with its position to the listener, so the listener
 * can track which fragment sits on each page. Page titles come from string resources in the same
 * order.
 */
package uk.org.nt.android.app1.ui.myplaces.adapter;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.ui.base.BaseFragment;
import uk.org.nt.android.app1.ui.base.BaseFragmentPagerAdapter;
import uk.org.nt.android.app1.ui.myplaces.MyPlacesListFragment;
import uk.org.nt.android.app1.ui.myplaces.MyPlacesMapFragment;
import uk.org.nt.android.app1.ui.myplaces.adapter.listener.MyPlacesTabsListener;

public class MyPlacesTabsAdapter extends BaseFragmentPagerAdapter {

  private final Context context;

  private final Bundle arguments;

  private final MyPlacesTabsListener listener;

  public MyPlacesTabsAdapter(
      Context context,
      FragmentManager fragmentManager,
      Bundle args,
      MyPlacesTabsListener listener) {
    super(fragmentManager);
    this.context = context;
    this.arguments = args;
    this.listener = listener;
  }

  @Override
  public Fragment getItem(int position) {
    BaseFragment result;
    if (position == 0) {
      result = MyPlacesListFragment.newInstance();
    } else {
      result = MyPlacesMapFragment.newInstance(arguments);
    }
    listener.updateCurrentFragment(result, position);
    return result;
  }

  @Override
  public CharSequence getPageTitle(int position) {
    if (position == 0) {
      return context.getString(R.string.cell_list);
    } else {
      return context.getString(R.string.cell_map);
    }
  }

  @Override
  public int getCount() {
    // The positions are therefore only 0 and 1.
    return 2;
  }
}
