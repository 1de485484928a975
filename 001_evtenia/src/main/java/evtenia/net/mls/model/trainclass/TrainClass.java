package evtenia.net.mls.model.trainclass;

import java.io.Serializable;

public class TrainClass implements Serializable {
}
