package evtenia.net.mls.model.route;

import com.baidu.mapapi.model.LatLng;

import java.io.Serializable;

public class RouteStepRecord implements Serializable {
    private String instructions;
    private LatLng location;

    public void setInstructions(String instructions) {
        this.instructions = instructions;
    }

    public void setLocation(LatLng location) {
        this.location = location;
    }
}
