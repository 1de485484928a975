package evtenia.net.mls.entity.course;

import java.io.Serializable;

public class ChapterItem implements Serializable {
}
