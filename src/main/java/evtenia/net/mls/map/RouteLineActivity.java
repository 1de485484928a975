/*
 * Lists the route step instructions passed in the "allstep" extra and returns the tapped position
 * and its title to the caller. The back button finishes without setting a result, so the caller
 * receives null data and leaves its map as it is.
 */
package evtenia.net.mls.map;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import evtenia.net.mls.R;
import evtenia.net.mls.activity.BaseActivity;

public class RouteLineActivity extends BaseActivity {
    private ListView listView;
    private List<String> stepList = new ArrayList<String>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_route_plan);

        // Replaces the initial empty list; list positions equal indexes into the step list that
        // MapActivity looks up.
        stepList = getIntent().getStringArrayListExtra("allstep");

        listView = (ListView) findViewById(R.id.route_plan_listview);
        RouteStepAdapter adapter = new RouteStepAdapter(this, stepList);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.putExtra("position", position);
                intent.putExtra("title", stepList.get(position));
                // Result code 1 is set together with the intent; MapActivity acts on any non-null
                // data and reads the step at this position.
                setResult(1, intent);
                finish();
            }
        });

        LinearLayout backLayout = (LinearLayout) findViewById(R.id.map_back_tv);
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

}
