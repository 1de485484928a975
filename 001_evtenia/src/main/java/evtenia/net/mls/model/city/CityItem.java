package evtenia.net.mls.model.city;

import java.io.Serializable;

public class CityItem implements Serializable {
}
