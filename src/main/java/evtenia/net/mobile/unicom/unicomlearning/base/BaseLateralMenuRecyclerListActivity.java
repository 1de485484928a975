/*
 * Extends the recycler list base screen with a right-side drawer that is opened and closed from a
 * header button, plus its own title row and back control. After the superclass onCreate it binds
 * this class's extra views, locks the drawer closed and wires the toggle and back handlers. The
 * drawer can only be opened through that toggle. Subclasses must implement initViews and initData,
 * which are redeclared abstract here.
 */
package evtenia.net.mobile.unicom.unicomlearning.base;

import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import evtenia.net.mobile.unicom.unicomlearning.R;

public abstract class BaseLateralMenuRecyclerListActivity extends BaseRecyclerListActivity {

    @BindView(R.id.drawer_layout)
    protected DrawerLayout drawerLayout;
    @BindView(R.id.screen_layout_menu)
    LinearLayout screen_layout_menu;
    @BindView(R.id.title_tv_menu)
    TextView title_tv_menu;
    @BindView(R.id.back_layout_menu)
    LinearLayout back_layout_menu;
    @BindView(R.id.course_screen)
    RelativeLayout course_screen;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_base_mune_recycler;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds this class's extra fields after the superclass setup. drawerLayout must be bound
        // before lockDrawer runs.
        ButterKnife.bind(this);
        lockDrawer();
        // Empties textView_type5, a field inherited from the superclass.
        textView_type5.setText("");
        screen_layout_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the right drawer. While the drawer is shut it stays locked closed, so
                // this click is the way to open it.
                if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                    drawerLayout.closeDrawer(Gravity.RIGHT);
                } else {
                    drawerLayout.openDrawer(Gravity.RIGHT);
                }
            }
        });
        back_layout_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Redeclared abstract so every concrete subclass must provide these methods, even where the
     * superclass versions have bodies.
     */
    @Override
    protected abstract void initViews();

    @Override
    protected abstract void initData();

    protected void setMenuTitle(String title) {
        title_tv_menu.setText(title);
    }

    /**
     * Each call adds another child to course_screen rather than replacing the earlier one.
     */
    protected void addCourseScreenView(View view) {
        course_screen.addView(view);
    }

    /**
     * 屏蔽滑动
     */
    private void lockDrawer(){
        // Uses the same lock pattern as BaseDrawerListActivity.initDrawer, but installs the
        // listener with setDrawerListener. That call replaces the listener earlier set through it,
        // instead of adding one alongside others.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        drawerLayout.setDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });
    }
}
