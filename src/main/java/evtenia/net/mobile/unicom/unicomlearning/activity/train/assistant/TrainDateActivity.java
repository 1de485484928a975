/*
 * Hosts the training materials fragment for one class inside a drawer layout, with the date screen
 * panel shown and the drawer locked closed except while open. The intent extras give the class id
 * as a string, a flag for whether items can be clicked, and the reason learning is blocked, and
 * all three go into the fragment's arguments bundle. Nothing is requested here: onLoadData is
 * empty and back only finishes.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.fragment.TrainAssistantDateFragment;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseActivity;

public class TrainDateActivity extends BaseActivity {


    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.data_screen)
    RelativeLayout dataScreen;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    private String trainClassId;
    private boolean canClick;
    /**
     * Starts empty, but readIntentExtras overwrites it, with null when the extra is absent.
     */
    private String cannotLearnReason = "";
    private TrainAssistantDateFragment dateFragment;


    @Override
    public void onLoad() {
        readIntentExtras();
        titleTv.setText("培训材料");
        showDateFragment();
        initDrawer();
    }

    private void showDateFragment() {
        Bundle bundle = new Bundle();
        // The id extra must be a decimal number; a missing or non-numeric value makes Long.valueOf
        // throw NumberFormatException.
        bundle.putLong("trainclassId", Long.valueOf(trainClassId));
        bundle.putBoolean("trainIsCanClick", canClick);
        bundle.putString("trainCanLearnReason", cannotLearnReason);
        dateFragment = new TrainAssistantDateFragment();
        dateFragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.main, dateFragment).commit();
    }

    private void readIntentExtras() {
        Intent data = getIntent();
        trainClassId = data.getStringExtra("tbcId");
        // Defaults to false when the extra is absent.
        canClick = data.getBooleanExtra("trainIsCanClick", false);
        cannotLearnReason = data.getStringExtra("trainCanLearnReason");
    }

    @Override
    public void onLoadData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private void initDrawer() {
        dataScreen.setVisibility(View.VISIBLE);
        // Locked closed so a swipe cannot open it. It is unlocked while open and locked again when
        // closed.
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


    @Override
    @OnClick({R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            // Finishes without setting any result.
            case R.id.back:
                finish();
                break;
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_base_fragment;
    }

}
