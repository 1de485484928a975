package evtenia.net.mls.model.book;

import java.io.Serializable;

public class BookInfo implements Serializable {
}
