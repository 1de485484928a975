// Stands in for the Baidu map/location/panorama SDK (com.baidu, native map service): a plain stand-in, a walking route; not served by any registry.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.RouteNode;
import com.baidu.mapapi.search.core.RouteStep;

public class WalkingRouteLine extends RouteLine<WalkingRouteLine.WalkingStep> {

    public static class WalkingStep extends RouteStep {
        private String instructions;
        private RouteNode entrace;

        public String getInstructions() {
            return instructions;
        }

        public RouteNode getEntrace() {
            return entrace;
        }
    }
}
