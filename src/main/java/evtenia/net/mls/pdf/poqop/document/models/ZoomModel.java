package evtenia.net.mls.pdf.poqop.document.models;

import evtenia.net.mls.pdf.poqop.document.events.EventDispatcher;

/**
 * 文档缩放比例，变化时通知ZoomListener
 */
public class ZoomModel extends EventDispatcher {
}
