package evtenia.net.mls.model.route;

import java.io.Serializable;

public class RouteStepRecord implements Serializable {
}
