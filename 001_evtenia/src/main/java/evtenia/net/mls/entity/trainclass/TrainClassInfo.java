package evtenia.net.mls.entity.trainclass;

import java.io.Serializable;

public class TrainClassInfo implements Serializable {
}
