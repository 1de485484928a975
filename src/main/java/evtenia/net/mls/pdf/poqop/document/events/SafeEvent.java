package evtenia.net.mls.pdf.poqop.document.events;

/**
 * 把事件交给类型为T的监听者；其它类型的对象不处理
 */
public abstract class SafeEvent<T> implements Event<T> {

    @SuppressWarnings("unchecked")
    @Override
    public final void dispatchOn(Object listener) {
        try {
            dispatchSafely((T) listener);
        } catch (ClassCastException e) {
            // 监听者不是T类型
        }
    }

    public abstract void dispatchSafely(T listener);
}
