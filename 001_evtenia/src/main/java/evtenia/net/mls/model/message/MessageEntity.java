package evtenia.net.mls.model.message;

import java.io.Serializable;

public class MessageEntity implements Serializable {
}
