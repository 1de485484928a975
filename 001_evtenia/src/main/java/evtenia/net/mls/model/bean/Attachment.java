package evtenia.net.mls.model.bean;

import java.io.Serializable;

public class Attachment implements Serializable {
}
